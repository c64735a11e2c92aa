/*
 * Holds each chat message as a config key plus a default text with & color codes; register
 * overwrites those defaults from messages.yml or writes them back when absent. getMessage
 * translates colors on every call, and callers fill placeholders such as {player} with
 * String.replace.
 */
package language;

import org.bukkit.configuration.file.FileConfiguration;

import utils.FileUtil;
import utils.Utils;

public enum Language {

    NO_PERMISSION("NO PERMISSION","&c&l(*) &cYou don't have permission!"),

    PLAYER_OFFLINE("PLAYER OFFLINE","&c&l(*) &7{player} &cisn't online."),

    LINE("LINE","&8&m&l========================================"),
    //Command language
    CLEAR_CHAT_COMMAND("CLEAR CHAT COMMAND","&e&l(*) &7{player} &ehas cleared the chat!"),
    MUTE_CHAT_COMMAND("MUTE CHAT COMMAND","&e&l(*) &7{player} &ehas &7{toggled} &echat."),

    //Listener language
    CHAT_MUTED("CHAT MUTED","&c&l(*) &cThe chat is currently muted!"),
    REPORT_COMMAND_VIEW("REPORT COMMAND VIEW","&a&l(!) &7{player} &ahas reported &7{offender} &afor &7{reason}&a."),

    REPORT_COMMAND("REPORT COMMAND","&e&l(*) &eYour report has been submitted. Thank you!"),
    REPORT_COMMAND_USAGE("REPORT COMMAND USAGE","&c&l(*) &7/report <player> <reason>");

    private final String PATH;
    private String message;

    Language(String PATH, String message) {
        this.PATH = PATH;
        this.message = message;
    }

    public final String getPath() { return PATH; }

    /**
     * Translates on read and leaves the stored raw value unchanged, so register writes & codes,
     * not translated colors, to the file.
     */
    public String getMessage() { return Utils.toColor(message); }

    public void setMessage(String message) { this.message = message; }

    public static void register() {
        FileConfiguration configuration = FileUtil.getFile("messages.yml");
        // With no file, the built-in defaults stay in use.
        if (configuration == null) { return; }
        // Keys present in the file win over defaults; missing keys get the default written so the
        // saved file lists every message.
        for (Language language : values()) {
            if (configuration.contains(language.getPath())) {
                language.setMessage(configuration.getString(language.getPath()));
            } else {
                configuration.set(language.getPath(), language.message);
            }
        }
        FileUtil.saveFile(configuration, "messages.yml");
    }
}
