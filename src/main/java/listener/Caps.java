/*
 * Lowercases the whole chat message and warns the sender when the share of uppercase letters
 * reaches percent-caps, skipping exempt players.
 */
package listener;

import java.util.ArrayList;

import me.Jeryd.HorizonChat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Caps implements Listener {

    @EventHandler
    public void onChat(final AsyncPlayerChatEvent e) {
        final Player p = e.getPlayer();
        if(p.hasPermission("horizonchat.exempt"))
            return;

        final String msg = e.getMessage();
        final double percentCaps = HorizonChat.config().getDouble("percent-caps");
        final ArrayList<Character> chars = new ArrayList<>();

        for(final char c : msg.toCharArray())
            if(Character.isLetter(c))
                chars.add(c);

        int amt = 0;

        // Only ASCII A to Z count as caps, though any Unicode letter counts toward the total.
        for(char c : chars)
            if(c <= 'Z' && c >= 'A')
                amt++;

        // Messages with no letters, such as only digits, are left alone.
        if(chars.size() == 0)
            return;

        // For example HELLO world has 5 caps in 10 letters, 50 percent, so it is lowered when
        // percent-caps is 50 or less.
        if(amt * 100.0 / chars.size() >= percentCaps){
            e.setMessage(msg.toLowerCase());
            p.sendMessage(HorizonChat.prefix + "Please do not use caps!");
        }
    }
}
