/*
 * Flags chat that looks like an advertisement: each word is counted for the substrings listed
 * under adv-chars-to-check, and more than one hit cancels the message, warns the sender and alerts
 * staff. Exempt players, messages of five characters or fewer and messages ending in an ellipsis
 * are skipped first. Alerts go through sendMessage, which adds a clickable ban button via a
 * console tellraw.
 */
package listener;

import java.util.List;

import me.Jeryd.HorizonChat;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Advertising implements Listener {

    @EventHandler
    public void onChat(final AsyncPlayerChatEvent e) {
        final Player p = e.getPlayer();

        if(p.hasPermission("horizonchat.exempt"))
            return;

        final String msg = e.getMessage();

        //Exclude players saying quick messages like nop
        if(msg.length() <= 5) return;

        //Exclude messages ending with ...
        if(msg.endsWith("...")) return;

        final String[] words = msg.split(" ");

        final List<String> charsToCheck = HorizonChat.config().getStringList("adv-chars-to-check");

        for(String w : words){
            w = w.toLowerCase();

            //Exclude words ending with ... or ..
            if(w.endsWith("...") || w.endsWith("..")) continue;

            //Exclude R.I.P
            if(w.startsWith("r.i.p")) continue;

            int amt = 0;

            //Count occurrences of the configured characters
            for(String s : charsToCheck){
                s = s.toLowerCase();
                // Counts are summed over all listed substrings, so with a dot listed, a word such
                // as a.b.c scores 2 and is caught, while one dot in a word is not.
                amt += StringUtils.countMatches(w, s);
            }

            if(amt > 1){
                for (final Player staff : Bukkit.getServer().getOnlinePlayers()) {
                    if (staff.hasPermission("horizonchat.alert")) {
                        sendMessage(staff, p.getName(), msg);
                    }
                }
                p.sendMessage(HorizonChat.prefix + "Advertising is not allowed on this server.");
                e.setCancelled(true);
                // Stops after the first flagged word so one message cancels and alerts only once.
                break;
            }
        }
    }

    public void sendMessage(Player p, final String target, final String msg) {
        p.sendMessage("");
        p.sendMessage("§c§lAdvertisement Alert");
        p.sendMessage("§7Player §8» §b" + target);
        p.sendMessage("§7Message §8» §b" + msg);
        ConsoleCommandSender sender = Bukkit.getConsoleSender();
        String json = "[\"\",{\"text\":\"[CLICK TO BAN]\",\"color\":\"red\",\"bold\":true,\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/ban %player Advertising\"},\"hoverEvent\":{\"action\":\"show_text\",\"value\":{\"text\":\"\",\"extra\":[{\"text\":\"Click to ban\",\"color\":\"gray\"},{\"text\":\" %player\",\"color\":\"red\"}]}}}]";

        // Puts the offender's name into both the ban command and the hover text.
        json = json.replaceAll("%player", target);
        final String command = "tellraw " + p.getName() + " " + json;
        // The tellraw is dispatched on the main server thread through the scheduler, since this
        // chat event can fire off that thread.
        Bukkit.getScheduler().runTask(HorizonChat.getPlugin(HorizonChat.class), () -> {
            Bukkit.dispatchCommand(sender, command);
            p.sendMessage("");
        });
    }
}
