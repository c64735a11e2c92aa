/*
 * Cancels a chat message when any word, stripped to its letters, equals a listed curse word,
 * ignoring case. Words that exactly match an online player's name are skipped so names are not
 * tested.
 */
package listener;

import java.util.List;

import me.Jeryd.HorizonChat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Cursing implements Listener {

    @EventHandler
    public void onChat(final AsyncPlayerChatEvent e) {
        final Player p = e.getPlayer();
        if(p.hasPermission("horizonchat.exempt"))
            return;

        final String msg = e.getMessage();
        final String[] words = msg.split(" ");

        final List<String> curseWords = HorizonChat.config().getStringList("curse-words");

        for(final String w : words){
            boolean isPlayerName = false;
            for(final Player play : Bukkit.getServer().getOnlinePlayers()){
                // The name check uses the raw word, so a name followed by punctuation is not
                // recognised and is tested like any other word.
                if(play.getName().equalsIgnoreCase(w)) {
                    isPlayerName = true;
                    break;
                }
            }
            if(!isPlayerName) {
                //Keep only letters
                String onlyLetters = "";

                // Dropping digits and symbols turns d.a.r.n! into darn; the match is on the whole
                // word, not a substring.
                for (final char c : w.toLowerCase().toCharArray()) {
                    if (Character.isLetter(c))
                        onlyLetters += c;
                }

                boolean hasCursed = false;

                for (final String curse : curseWords) {
                    if (onlyLetters.equalsIgnoreCase(curse.toLowerCase()))
                        hasCursed = true;
                }

                if (hasCursed) {
                    e.setCancelled(true);
                    p.sendMessage(HorizonChat.prefix + "Please do not curse!");
                    // The first cursed word ends the scan, so the warning is sent once.
                    break;
                }
            }
        }
    }
}
