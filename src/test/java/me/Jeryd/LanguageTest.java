/*
 * Checks that a messages.yml present before start overrides one default and that every missing key
 * is saved back into it.
 */
package me.Jeryd;

import static org.junit.Assert.*;

import java.nio.file.Files;

import org.junit.Test;

public class LanguageTest extends ServerTest {

    @Test
    public void messagesFileOverridesDefaultsAndGetsEveryMissingKey() throws Exception {
        dataFile("").mkdirs();
        Files.writeString(dataFile("messages.yml").toPath(), "NO PERMISSION: '&4Denied'\n");
        assertEquals("[Alice] §4Denied\n[Alice] /clearchat\n", run("join Alice", "Alice: /clearchat"));

        final String saved = Files.readString(dataFile("messages.yml").toPath());
        // Nine lines: the given key is kept, plus one line for each default the file lacked.
        assertEquals(9, saved.split("\n").length);
        assertTrue(saved.contains("NO PERMISSION: '&4Denied'"));
        assertTrue(saved.contains("CHAT MUTED: '&c&l(*) &cThe chat is currently muted!'"));
    }
}
