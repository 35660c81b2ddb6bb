/*
 * Base class for the plugin tests. Before each test it empties the data folder, starts a new
 * server and loads the built plugin from target/classes, and after each test it disables the
 * plugin. Its helpers fire events, read a player's damage records and edit config.yml on disk.
 */
package me.lorrotix.deathanalyzer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import me.lorrotix.deathanalyzer.tracker.DamageInformation;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the built plugin from target/classes on a fresh stand-in server, with a fresh data folder,
 * as a server loads it from its plugins folder.
 */
abstract class PluginTest {

    protected Server server;
    protected DeathAnalyzer plugin;

    @BeforeEach
    void loadPlugin() throws Exception {
        File dataFolder = new File("target/DeathAnalyzer");
        // Deleting the deepest paths first, in reverse order, empties each folder before the
        // folder itself is deleted, so no config is left over from an earlier test.
        if (dataFolder.exists()) {
            try (Stream<Path> paths = Files.walk(dataFolder.toPath())) {
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        // A new Server becomes the one Bukkit's static methods use, so it must exist before the
        // plugin loads.
        server = new Server();
        plugin = (DeathAnalyzer) server.getPluginManager().loadPlugin(new File("target/classes"));
    }

    @AfterEach
    void disablePlugin() {
        // Disabling after each test keeps one test's plugin from running on into the next.
        server.getPluginManager().disablePlugin(plugin);
    }

    protected void call(Event event) {
        server.getPluginManager().callEvent(event);
    }

    protected List<DamageInformation> records(Player player) {
        return plugin.getDamageHandler().get(player).getDamageInformation();
    }

    protected void writeConfig(String from, String to) throws IOException {
        File config = new File(plugin.getDataFolder(), "config.yml");
        // This is a plain text replace: if the from text is not in the file, the file is written
        // back unchanged and the test silently changes nothing.
        Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath()), "UTF-8").replace(from, to).getBytes("UTF-8"));
    }
}
