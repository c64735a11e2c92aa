// Stand-in for a Bukkit server: loads one plug-in from its plugin.yml, reads console lines
// ("join NAME [PERMISSION ...]", "NAME: TEXT") and prints every message sent as "[NAME] TEXT".
// Chat runs off the main thread; commands and tasks run on it.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.concurrent.CompletableFuture;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this class also loads the plug-in itself and takes console
 * lines.
 */
public class Server {

    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();
    private final List<Runnable> tasks = new ArrayList<>();
    private final Thread main = Thread.currentThread();

    public Server(ClassLoader loader, File pluginsFolder) throws Exception {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        URL[] jar = {new File(args[0]).toURI().toURL()};
        Server server = new Server(new URLClassLoader(jar, Server.class.getClassLoader()), new File("plugins"));
        for (Scanner in = new Scanner(System.in, "UTF-8"); in.hasNextLine(); ) {
            server.handle(in.nextLine());
        }
    }

    public void handle(String line) {
        List<String> words = List.of(line.split(" "));
        String[] parts = line.split(": ", 2);
        CommandSender sender = parts[0].equals("console") ? console : players.get(parts[0]);
        if (words.get(0).equals("join") && words.size() > 1) {
            players.put(words.get(1), new Player(words.get(1), Set.copyOf(words.subList(2, words.size()))));
        } else if (sender == null || parts.length < 2) {
            console.sendMessage("Unknown player.");
        } else if (parts[1].startsWith("/") || sender == console) {
            dispatchCommand(sender, parts[1].replaceFirst("^/", ""));
        } else {
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender, parts[1]);
            CompletableFuture.runAsync(() -> pluginManager.callEvent(event)).join();
            if (!event.isCancelled()) {
                broadcastMessage("<" + sender.getName() + "> " + event.getMessage());
            }
        }
        tasks.forEach(Runnable::run);
        tasks.clear();
    }

    /**
     * Unlike BukkitScheduler.runTask, this ignores the plug-in, returns no task and runs the task
     * after the current console line instead of on the next tick.
     */
    public void runTask(JavaPlugin plugin, Runnable task) { tasks.add(task); }

    public Collection<Player> getOnlinePlayers() { return players.values(); }

    public PluginManager getPluginManager() { return pluginManager; }

    public ConsoleCommandSender getConsoleSender() { return console; }

    /**
     * Bukkit's broadcastMessage returns the recipient count; this returns nothing.
     */
    public void broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (Thread.currentThread() != main) throw new IllegalStateException("Asynchronous command dispatch");
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        // Vanilla tellraw renders its JSON text; here the raw text is sent as the message.
        if (words[0].equals("tellraw") && words.length > 2 && players.containsKey(words[1])) {
            players.get(words[1]).sendMessage(commandLine.split(" ", 3)[2]);
        } else if (command != null) {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } else {
            sender.sendMessage("Unknown command.");
            return false;
        }
        return true;
    }
}
