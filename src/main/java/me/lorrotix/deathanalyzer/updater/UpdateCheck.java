package me.lorrotix.deathanalyzer.updater;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the Spigot resource API for the newest version of a resource, off the main thread, and
 * hands the answer back to the handler on the main thread.
 */
public class UpdateCheck {

    /**
     * System property that points the check at another address, e.g. a stand-in on this machine.
     */
    private static final String URL_PROPERTY = "deathanalyzer.update-url";
    private static final String DEFAULT_URL = "https://api.spigotmc.org/legacy/update.php";

    private final JavaPlugin plugin;
    private int resourceId;
    private BiConsumer<VersionResponse, String> responseHandler;

    private UpdateCheck(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public static UpdateCheck of(JavaPlugin plugin) {
        return new UpdateCheck(plugin);
    }

    public UpdateCheck resourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /**
     * The handler gets LATEST when the answer equals the version of plugin.yml, FOUND_NEW with the
     * answered version when it differs, and UNAVAILABLE with no version when the request fails.
     */
    public UpdateCheck handleResponse(BiConsumer<VersionResponse, String> responseHandler) {
        this.responseHandler = responseHandler;
        return this;
    }

    public void check() {
        // The request runs off the main thread so a slow or unreachable server never holds up
        // ticks. handleResponse must be called before check, or the main-thread task fails on a
        // null handler.
        Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
            String version = null;
            VersionResponse versionResponse;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new URL(System.getProperty(URL_PROPERTY, DEFAULT_URL) + "?resource=" + this.resourceId).openStream(),
                    StandardCharsets.UTF_8))) {
                // Only the first line of the answer counts as the version.
                version = reader.readLine();
                // Any answer that differs from plugin.yml's version, even an older one, counts as
                // FOUND_NEW.
                versionResponse = this.plugin.getDescription().getVersion().equals(version)
                        ? VersionResponse.LATEST : VersionResponse.FOUND_NEW;
            } catch (IOException e) {
                // A bad address and a failed connection both end here, and the version stays null.
                versionResponse = VersionResponse.UNAVAILABLE;
            }

            // The lambda below can only capture effectively final locals, so the results are
            // copied first.
            final String answeredVersion = version;
            final VersionResponse response = versionResponse;
            // The handler runs on the main thread, so it may use the Bukkit API.
            Bukkit.getScheduler().runTask(this.plugin, () -> this.responseHandler.accept(response, answeredVersion));
        });
    }
}
