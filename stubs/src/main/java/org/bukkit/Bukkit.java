// Stand-in for the Bukkit API: the static entry to the running stand-in server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit {

    static Server server;

    public static Server getServer() { return server; }

    public static Server getScheduler() { return server; }

    public static void broadcastMessage(String message) { server.broadcastMessage(message); }

    public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatchCommand(sender, commandLine);
    }
}
