/*
 * Rereads the plugin configuration from disk and then calls setConfig, for senders holding the
 * reload permission.
 */
package command;

import me.Jeryd.HorizonChat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Reload implements CommandExecutor {

    HorizonChat main;

    public Reload(final HorizonChat instance) {
        main = instance;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        // Denial returns true, unlike the other commands, so Bukkit prints no usage text after the
        // refusal.
        if (!sender.hasPermission("simplechat.reload")) {
            sender.sendMessage(HorizonChat.prefix + "You do not have permission to use this command.");
            return true;
        }

        main.reloadConfig();
        // Runs after reloadConfig so setConfig works with the freshly read file.
        main.setConfig();
        sender.sendMessage(HorizonChat.prefix + "§aPlugin reloaded!");
        return true;
    }

}
