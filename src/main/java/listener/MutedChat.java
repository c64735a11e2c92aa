/*
 * Cancels each chat message while the plug-in's chat flag is off and tells only the sender that
 * chat is muted; players holding horizonchat.exempt get past this listener untouched.
 */
package listener;

import language.Language;

import me.Jeryd.HorizonChat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Cancels chat messages while /mutechat has turned chat off.
 */
public class MutedChat implements Listener {

    private final HorizonChat CORE;

    public MutedChat(final HorizonChat CORE) {
        this.CORE = CORE;
    }

    @EventHandler
    public void onChat(final AsyncPlayerChatEvent e) {
        final Player p = e.getPlayer();
        // Exempt players skip the flag check, so they can still talk while chat is muted.
        if(p.hasPermission("horizonchat.exempt"))
            return;

        if(!CORE.canChat()){
            e.setCancelled(true);
            p.sendMessage(Language.CHAT_MUTED.getMessage());
        }
    }
}
