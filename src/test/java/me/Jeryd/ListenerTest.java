/*
 * Sends chat lines through the harness to check what each filter listener does: cancel, warn with
 * the prefix, alert holders of horizonchat.alert, lower caps, or let the message through
 * unchanged.
 */
package me.Jeryd;

import static org.junit.Assert.*;

import org.junit.Test;

public class ListenerTest extends ServerTest {

    private static final String PREFIX = "[Alice] §8[§bHorizonChat§8] §7";

    /**
     * Output of an uncancelled message with Alice alone online: the broadcast reaches her first,
     * then the console.
     */
    private static String delivered(final String message) {
        return "[Alice] <Alice> " + message + "\n[CONSOLE] <Alice> " + message + "\n";
    }

    @Test
    public void advertisingIsCancelledAndAlertsOnlyAlertHolders() throws Exception {
        final String out = run("join Alice", "join Bob horizonchat.alert", "join Carol", "Alice: see a.example.com");
        // Bob holds horizonchat.alert, so only he gets the alert block, framed by blank lines.
        assertTrue(out.startsWith("[Bob] \n[Bob] §c§lAdvertisement Alert\n[Bob] §7Player §8» §bAlice\n"));
        // The ban button shows as raw JSON because the harness prints tellraw text as is.
        assertTrue(out.contains("\n" + PREFIX + "Advertising is not allowed on this server.\n[Bob] [\"\",{\"text\":\"[CLICK TO BAN]\""));
        assertTrue(out.endsWith("}}}]\n[Bob] \n"));
        assertFalse(out.contains("[Carol]"));
    }

    @Test
    public void advertisingSkipsShortMessagesEllipsesRipAndCountsEachWordApart() throws Exception {
        run("join Alice");
        for (final String message : new String[] {"a.b.c", "wait for it...", "um.. ok", "r.i.p. buddy", "a.b c.d"})
            assertEquals(delivered(message), run("Alice: " + message));
    }

    @Test
    public void capsFromThePercentAreLoweredAndStillSent() throws Exception {
        run("join Alice");
        // HELlo has 3 of 5 letters in upper case (60%) and is lowered; HEllo, at 2 of 5 (40%), is
        // not.
        assertEquals(PREFIX + "Please do not use caps!\n" + delivered("hello"), run("Alice: HELlo"));
        assertEquals(delivered("HEllo"), run("Alice: HEllo"));
        assertEquals(delivered("123!"), run("Alice: 123!"));
    }

    @Test
    public void cursingMatchesWholeWordsByLettersAndSkipsPlayerNames() throws Exception {
        run("join Alice");
        assertEquals(PREFIX + "Please do not curse!\n", run("Alice: oh d_a_m_n!"));
        assertEquals(delivered("damnit"), run("Alice: damnit"));
        // With a player named Damn online, the word counts as a name and passes.
        assertTrue(run("join Damn", "Alice: damn").startsWith("[Alice] <Alice> damn\n"));
    }

    @Test
    public void hackusationsMatchInsideWords() throws Exception {
        final String line = "§8§l§m=========================================\n";
        assertEquals("[Alice] " + line + "[Alice] §bPlease do not §chackusate §bin chat.\n[Alice] " + line,
                run("join Alice", "Alice: he is hacking"));
    }

    @Test
    public void exemptPlayersPassMutedChatAndEveryFilter() throws Exception {
        run("join Alice horizonchat.exempt", "join Bob simplechat.staff.mutechat", "Bob: /mutechat");
        // Alice is exempt, so her message passes the mute and every filter exactly as typed.
        assertTrue(run("Alice: DAMN hacker at a.example.com").startsWith("[Alice] <Alice> DAMN hacker at a.example.com\n"));
    }
}
