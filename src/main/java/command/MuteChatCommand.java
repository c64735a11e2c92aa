/*
 * Toggles the chat flag held by the plugin instance given to the constructor, then broadcasts who
 * changed it and its new state.
 */
package command;

import language.Language;

import me.Jeryd.HorizonChat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public final class MuteChatCommand implements CommandExecutor {

    private final HorizonChat CORE;

    public MuteChatCommand(final HorizonChat CORE) {
        this.CORE = CORE;
    }

    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if (!sender.hasPermission("simplechat.staff.mutechat")) {
            sender.sendMessage(Language.NO_PERMISSION.getMessage());
            return false;
        }

        CORE.setChat(!CORE.canChat());
        // canChat is read again after the toggle, so {toggled} shows the new state: enabled means
        // chat is now open.
        Bukkit.broadcastMessage(Language.MUTE_CHAT_COMMAND.getMessage().replace("{player}", sender.getName()).replace("{toggled}", CORE.canChat() ? "enabled" : "disabled"));
        return true;
    }
}
