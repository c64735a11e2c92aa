// Stand-in for the Bukkit API: the server's console, which holds every permission.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {

    public ConsoleCommandSender() { super("CONSOLE", null); }

    @Override
    public boolean hasPermission(String permission) { return true; }
}
