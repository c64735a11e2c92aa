/*
 * Clears chat for everyone by broadcasting 100 blank lines to push earlier messages off screen,
 * then announces who did it with {player} filled from the sender's name; senders without the
 * clearchat permission get the no-permission message instead.
 */
package command;

import language.Language;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public final class ClearChatCommand implements CommandExecutor {

    public ClearChatCommand() {

    }

    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if (!sender.hasPermission("simplechat.staff.clearchat")) {
            sender.sendMessage(Language.NO_PERMISSION.getMessage());
            // Returning false also lets Bukkit print the command's usage text after the refusal.
            return false;
        }

        for (int i = 0; i < 100; i++) {
            Bukkit.broadcastMessage(" ");
        }

        Bukkit.broadcastMessage(Language.CLEAR_CHAT_COMMAND.getMessage().replace("{player}", sender.getName()));
        return true;
    }
}
