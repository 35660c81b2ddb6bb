/*
 * Checks when the plugin forgets damage records. A repeating task drops expired records every
 * twentieth tick: 30 seconds old is gone, 29 stays. Records of a dead player survive until
 * respawn, and a player's entry is removed once the list empties or the player quits.
 */
package me.lorrotix.deathanalyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.jupiter.api.Test;

class ExpiryTest extends PluginTest {

    private void fall(Player player, long secondsAgo) {
        call(new EntityDamageEvent(player, DamageCause.FALL, 2));
        // This backdates the newest record, the one at the end of the list, so a test can set its
        // age without waiting.
        records(player).get(records(player).size() - 1).setStart(Instant.now().minusSeconds(secondsAgo));
    }

    @Test
    void recordsOlderThanTheWindowAreDroppedEveryTwentyTicks() {
        Player player = server.join("Steve");
        fall(player, 30);
        fall(player, 29);
        // After 19 ticks nothing has been dropped, and the 20th tick runs the clean-up.
        server.getScheduler().tick(19);
        assertEquals(2, records(player).size());
        server.getScheduler().tick(1);

        assertEquals(1, records(player).size());
        assertEquals(29, records(player).get(0).getElapsedDuration().getSeconds());
    }

    @Test
    void recordsAreKeptWhileThePlayerWaitsToRespawn() {
        Player player = server.join("Steve");
        fall(player, 5);
        call(new PlayerDeathEvent(player));
        // The record is backdated after death to 300 seconds, far past the window. Yet 60 ticks,
        // three clean-up runs, leave it in place.
        records(player).get(0).setStart(Instant.now().minusSeconds(300));
        server.getScheduler().tick(60);

        assertEquals(1, records(player).size());
    }

    @Test
    void playersWithNoRecordsLeftOrWhoQuitAreForgotten() {
        Player expired = server.join("Steve");
        Player quitter = server.join("Alex");
        fall(expired, 60);
        fall(quitter, 1);
        // Quitting removes the player's entry at once, without waiting for the clean-up task.
        server.quit(quitter);
        assertFalse(plugin.getDamageHandler().getDeathAnalysises().containsKey(quitter));
        // The 60-second record expires on this run, and the emptied list removes that player too,
        // so the map ends up empty.
        server.getScheduler().tick(20);

        assertTrue(plugin.getDamageHandler().getDeathAnalysises().isEmpty());
    }
}
