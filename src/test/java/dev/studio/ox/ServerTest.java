/*
 * Gives tests one server at a time with its output captured. start writes the data files and loads
 * the plugin, and run, ticks and take each return what was printed since the last of them.
 */
package dev.studio.ox;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

import org.bukkit.Server;

/** The stand-in server in a new folder with the plugin of target/classes. */
public abstract class ServerTest {

    /**
     * System.out goes here from start on, shared by every server that the tests make.
     */
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static File folder;
    static Server server;

    /** Name and content pairs for the plugin's data folder. */
    static void start(String... files) throws Exception {
        folder = Files.createTempDirectory("ox").toFile();
        File data = new File(folder, "plugins/OX");
        data.mkdirs();
        // files alternates names and contents, so an odd count fails on the last name.
        for (int i = 0; i < files.length; i += 2) {
            Files.write(new File(data, files[i]).toPath(), files[i + 1].getBytes());
        }
        System.setOut(new PrintStream(out, true));
        server = new Server(folder);
        server.load(new File("target/classes"));
    }

    static String run(String... lines) {
        for (String line : lines) {
            server.console(line);
        }
        return take();
    }

    static String ticks(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.scheduler.tick();
        }
        return take();
    }

    static String take() {
        // Locking out, which ByteArrayOutputStream also locks on each write, keeps a line printed
        // by another thread from landing between toString and reset and being lost.
        synchronized (out) {
            String printed = out.toString();
            out.reset();
            return printed;
        }
    }

    static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)));
    }

    /** The shipped config.yml with the weekly start at the given time. */
    static String configAt(Calendar time) throws IOException {
        // For example, a Tuesday at 14:07 gives Day: 3, Hour: 14, Minute: 7, since Calendar counts
        // Sunday as 1; a shipped line that does not match these texts exactly is left as it is.
        return read("src/main/resources/config.yml").replace("Day: 1", "Day: " + time.get(Calendar.DAY_OF_WEEK))
                .replace("Hour: 20", "Hour: " + time.get(Calendar.HOUR_OF_DAY)).replace("Minute: 0", "Minute: " + time.get(Calendar.MINUTE));
    }
}
