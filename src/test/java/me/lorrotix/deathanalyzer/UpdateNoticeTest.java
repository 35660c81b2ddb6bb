/*
 * Runs the plugin's join-time update check against a local server whose answer the test sets per
 * resource id. Only a player with deathanalyzer.checkupdate gets the notice, and only when the
 * answered version differs.
 */
package me.lorrotix.deathanalyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import standin.UpdateServer;

class UpdateNoticeTest extends PluginTest {

    private List<String> join(String... permissions) throws InterruptedException {
        Player player = server.join("Steve", permissions);
        // UpdateCheck reads the URL off the main thread and hands back the answer with a scheduled
        // task. So the test waits for the async tasks and then runs one tick.
        server.getScheduler().awaitAsyncTasks();
        server.getScheduler().tick(1);
        return player.getMessages();
    }

    @Test
    void onlyAPermittedPlayerHearsOfANewerVersion() throws Exception {
        Map<String, String> versions = new HashMap<>();
        UpdateServer updateServer = new UpdateServer(0, versions);
        // UpdateCheck reads this property on every check, so setting it before the joins sends
        // their requests to the local server.
        System.setProperty("deathanalyzer.update-url", updateServer.getUrl());
        try {
            // 58972 is the resource id the plugin asks about, so the answer is keyed under it.
            versions.put("58972", "2.0");
            List<String> messages = join("deathanalyzer.checkupdate");
            assertEquals(1, messages.size());
            assertTrue(messages.get(0).startsWith("§aDeathAnalyzer has been updated to (2.0)."));

            assertTrue(join().isEmpty());

            // The same version as plugin.yml gives LATEST, which sends nothing.
            versions.put("58972", plugin.getDescription().getVersion());
            assertTrue(join("deathanalyzer.checkupdate").isEmpty());
        } finally {
            updateServer.stop();
        }

        // Once the server has stopped the request fails, and that UNAVAILABLE answer must also
        // send nothing.
        assertTrue(join("deathanalyzer.checkupdate").isEmpty());
    }
}
