/*
 * Cancels chat that accuses others of hacking: each word not equal to an online player's name is
 * lowercased and checked for any hack-words entry as a substring, and the sender gets a boxed
 * warning.
 */
package listener;

import java.util.List;

import me.Jeryd.HorizonChat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Hackusations implements Listener {

    @EventHandler
    public void onChat(final AsyncPlayerChatEvent e) {
        final Player p = e.getPlayer();
        if(p.hasPermission("horizonchat.exempt"))
            return;

        final String msg = e.getMessage();
        final String[] words = msg.split(" ");

        final List<String> hackWords = HorizonChat.config().getStringList("hack-words");

        for(String w : words){
            boolean isPlayerName = false;
            // Player names are skipped so a name containing a listed word does not cancel the
            // message.
            for(final Player play : Bukkit.getServer().getOnlinePlayers()){
                if(play.getName().equalsIgnoreCase(w)) {
                    isPlayerName = true;
                    break;
                }
            }
            if(!isPlayerName) {
                w = w.toLowerCase();

                for (String hack : hackWords) {
                    hack = hack.toLowerCase();
                    // Substring matching means a listed hack also catches hacker or hacking; one
                    // word can match several entries.
                    if (w.contains(hack)) {
                        e.setCancelled(true);
                        p.sendMessage("§8§l§m=========================================");
                        p.sendMessage("§bPlease do not §chackusate §bin chat.");
                        p.sendMessage("§8§l§m=========================================");
                    }
                }
            }
        }
    }
}
