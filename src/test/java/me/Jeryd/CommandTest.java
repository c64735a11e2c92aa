/*
 * Runs the plug-in's commands through the console-line harness and compares the exact printed
 * lines, colour codes and recipients included.
 */
package me.Jeryd;

import static org.junit.Assert.*;

import java.nio.file.Files;

import org.junit.Test;

public class CommandTest extends ServerTest {

    @Test
    public void startWritesDefaultConfigAndEnablesCommands() throws Exception {
        // This first run starts the server and enables the plug-in; the console holds every
        // permission, so the reload succeeds.
        assertEquals("[CONSOLE] §8[§bHorizonChat§8] §7§aPlugin reloaded!\n", run("console: /hcreload"));
        // The data folder starts empty, so saveDefaultConfig has copied the jar's config.yml byte
        // for byte.
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()),
                Files.readString(dataFile("config.yml").toPath()));
    }

    @Test
    public void clearChatFloodsBlankLinesThenNamesWhoCleared() throws Exception {
        final String notice = "§e§l(*) §7Bob §ehas cleared the chat!\n";
        // Each blank line is a single space, broadcast 100 times to Bob and then the console, and
        // the notice follows to both.
        assertEquals("[Bob]  \n[CONSOLE]  \n".repeat(100) + "[Bob] " + notice + "[CONSOLE] " + notice,
                run("join Bob simplechat.staff.clearchat", "Bob: /clearchat"));
    }

    @Test
    public void deniedCommandSendsUsageOnlyWhenItsExecutorReturnsFalse() throws Exception {
        run("join Alice");
        // The clearchat executor returns false when permission is denied, so its usage line
        // follows; the hcreload executor does not return false.
        assertEquals("[Alice] §c§l(*) §cYou don't have permission!\n[Alice] /clearchat\n", run("Alice: /clearchat"));
        assertEquals("[Alice] §8[§bHorizonChat§8] §7You do not have permission to use this command.\n",
                run("Alice: /hcreload"));
    }

    @Test
    public void muteChatAnnouncesAndMutesUntilToggledBack() throws Exception {
        run("join Alice", "join Bob simplechat.staff.mutechat");
        // Only Alice's line is checked; she joined first, so the broadcast reaches her first.
        assertTrue(run("Bob: /mutechat").startsWith("[Alice] §e§l(*) §7Bob §ehas §7disabled §echat.\n"));
        assertEquals("[Alice] §c§l(*) §cThe chat is currently muted!\n", run("Alice: hello"));
        assertTrue(run("Bob: /mutechat").contains("§7enabled"));
        assertEquals("[Alice] <Alice> hello\n[Bob] <Alice> hello\n[CONSOLE] <Alice> hello\n", run("Alice: hello"));
    }

    @Test
    public void reloadTakesTheEditedConfig() throws Exception {
        run("join Alice");
        // The new config keeps just three keys, and the reload and the curse filter then work from
        // these.
        Files.writeString(dataFile("config.yml").toPath(), "prefix: '&a[New] '\npercent-caps: 60\ncurse-words:\n- heck\n");
        assertEquals("[CONSOLE] §a[New] §aPlugin reloaded!\n", run("console: /hcreload"));
        assertEquals("[Alice] §a[New] Please do not curse!\n", run("Alice: heck"));
    }
}
