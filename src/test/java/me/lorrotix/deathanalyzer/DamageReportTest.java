/*
 * Feeds damage, death and respawn events through the plugin manager and checks what the plugin
 * records for each player and what it reports. It covers the chat report sent on respawn, how an
 * attacker is found behind projectiles and area hits, and the cases that record nothing at all.
 * records(player) reads the live list the damage handler keeps, so the assertions see the plugin's
 * own state.
 */
package me.lorrotix.deathanalyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature.ChargedCreeperExplosion;
import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature.CreatureArrowDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature.CreatureAreaDamage;
import me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature.CreeperExplosionDamage;
import me.lorrotix.deathanalyzer.gui.DeathAnalysisGui;
import me.lorrotix.deathanalyzer.tracker.DamageInformation;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.junit.jupiter.api.Test;

class DamageReportTest extends PluginTest {

    @Test
    void fallBeforeDeathIsInTheChatReportAfterRespawn() {
        Player player = server.join("Steve");
        // Seven damage points show up below as 3.5 hearts (7 / 2) and as 35%, which equals 7 out
        // of 20.
        call(new EntityDamageEvent(player, DamageCause.FALL, 7));
        call(new PlayerDeathEvent(player));
        call(new PlayerRespawnEvent(player));

        // The whole report is one message with embedded line breaks, not one message per line.
        assertEquals(1, player.getMessages().size());
        // With no attacker the placeholder reads none, and "0s ago" is Durations.formatTime of an
        // elapsed time under one second.
        assertEquals("§8§m-----§r §cDeath Analysis §8§m-----\n"
                + "§7You took §c1 §7hits before you died:\n"
                + "§7- §cFall§7: §c3.5 hearts §7(35%) by §enone §70s ago", player.getMessages().get(0));
    }

    @Test
    void arrowShotByCreatureIsRecordedOnceAsTheCreatures() {
        Player player = server.join("Steve");
        Creature skeleton = new Creature("Skeleton");
        // The arrow is the damager, yet the record must name the skeleton that shot it. A count of
        // one shows the hit is not also recorded under a second type.
        call(new EntityDamageByEntityEvent(new Arrow(skeleton), player, DamageCause.PROJECTILE, 4));

        List<DamageInformation> records = records(player);
        assertEquals(1, records.size());
        assertTrue(records.get(0).getDamageApplicable() instanceof CreatureArrowDamage);
        assertSame(skeleton, records.get(0).getAttacker());
        // %possible_attacker% resolves to the shooter's name, not the arrow's.
        assertEquals("Skeleton", records.get(0).format("%possible_attacker%"));
    }

    @Test
    void hitsOnOtherEntitiesAndDeathsWithoutHitsAreNotReported() {
        Player player = server.join("Steve");
        // Both of these hits land on something other than the player, so neither of them is
        // tracked.
        call(new EntityDamageEvent(new Creature("Zombie"), DamageCause.FALL, 7));
        call(new EntityDamageByEntityEvent(player, new Creature("Zombie"), DamageCause.ENTITY_ATTACK, 7));
        // A death and respawn with no records must send no report and open no GUI, even after the
        // five ticks below.
        call(new PlayerDeathEvent(player));
        call(new PlayerRespawnEvent(player));
        server.getScheduler().tick(5);

        assertTrue(records(player).isEmpty());
        assertTrue(player.getMessages().isEmpty());
        assertFalse(DeathAnalysisGui.isOpen(player));
    }

    /**
     * Another plugin's listener that cancels every hit, as in a protected area.
     */
    public static class Protection implements Listener {
        @EventHandler
        public void onDamage(EntityDamageEvent event) {
            // This also cancels the zombie hit below, because EntityDamageByEntityEvent is a
            // subtype of EntityDamageEvent.
            event.setCancelled(true);
        }
    }

    @Test
    void hitsThatAnotherPluginCancelsAreNotRecorded() {
        server.getPluginManager().registerEvents(new Protection(), plugin);
        Player player = server.join("Steve");
        call(new EntityDamageEvent(player, DamageCause.FALL, 7));
        call(new EntityDamageByEntityEvent(new Creature("Zombie"), player, DamageCause.ENTITY_ATTACK, 5));

        // The plugin must leave out cancelled hits, even when the cancelling listener belongs to
        // another plugin.
        assertTrue(records(player).isEmpty());
    }

    @Test
    void switchedOffReportAndGuiShowNothingAndTheRecordsAreClearedFiveTicksAfterRespawn() throws Exception {
        // writeConfig only edits the file, so reloadConfig is needed for the plugin to see both
        // switches off before the events arrive.
        writeConfig("death-analysis-message-enabled: true", "death-analysis-message-enabled: false");
        writeConfig("death-analysis-gui-enabled: true", "death-analysis-gui-enabled: false");
        plugin.reloadConfig();
        Player player = server.join("Steve");
        call(new EntityDamageEvent(player, DamageCause.FALL, 7));
        call(new PlayerDeathEvent(player));
        call(new PlayerRespawnEvent(player));
        // Four ticks after respawn the record is still there, and the fifth tick clears it. So the
        // clean-up is scheduled five ticks out even when nothing is shown.
        server.getScheduler().tick(4);
        assertEquals(1, records(player).size());
        server.getScheduler().tick(1);

        assertTrue(records(player).isEmpty());
        assertTrue(player.getMessages().isEmpty());
        assertFalse(DeathAnalysisGui.isOpen(player));
    }

    @Test
    void creatureSweepIsNamedAsTheCreaturesAndAChargedCreeperBlastIsRecordedOnce() {
        Player player = server.join("Steve");
        // A creature's sweep is classed as creature area damage and reads as Creature Area Damage
        // through %damage_type%.
        call(new EntityDamageByEntityEvent(new Creature("Zombie"), player, DamageCause.ENTITY_SWEEP_ATTACK, 2));
        // The charged blast must match only ChargedCreeperExplosion and the uncharged one only
        // CreeperExplosionDamage, giving three records for three hits.
        call(new EntityDamageByEntityEvent(new Creeper(true), player, DamageCause.ENTITY_EXPLOSION, 20));
        call(new EntityDamageByEntityEvent(new Creeper(false), player, DamageCause.ENTITY_EXPLOSION, 10));

        List<DamageInformation> records = records(player);
        assertEquals(3, records.size());
        assertTrue(records.get(0).getDamageApplicable() instanceof CreatureAreaDamage);
        assertEquals("Creature Area Damage", records.get(0).format("%damage_type%"));
        assertTrue(records.get(1).getDamageApplicable() instanceof ChargedCreeperExplosion);
        assertTrue(records.get(2).getDamageApplicable() instanceof CreeperExplosionDamage);
    }
}
