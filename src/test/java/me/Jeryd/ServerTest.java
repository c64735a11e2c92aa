/*
 * Base for the harness tests: JUnit gives each test method a new instance and a new temporary
 * plugins folder, so each test starts its own server on its first run call.
 */
package me.Jeryd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server as the start command does, and returns what typed lines print.
 */
public abstract class ServerTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    protected File dataFile(final String name) {
        return new File(plugins.getRoot(), "HorizonChat/" + name);
    }

    protected String run(final String... lines) throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // The server is built lazily so that a test can write into dataFile before the plug-in
        // enables, as LanguageTest does.
        if (server == null)
            server = new Server(getClass().getClassLoader(), plugins.getRoot());
        // Dropping earlier output makes each call return only its own lines.
        out.reset();
        for (final String line : lines)
            server.handle(line);
        return out.toString("UTF-8");
    }
}
