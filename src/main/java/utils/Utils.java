package utils;

import org.bukkit.ChatColor;

public final class Utils {

    /**
     * Turns & colour codes into the § codes that chat shows.
     */
    public static String toColor(final String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
