/*
 * Records damage taken by players and reports it after death. Each damage event finds the victim's
 * DeathAnalysis in a per-player map and appends one DamageInformation for each registered
 * applicable that matches the event. Death flags the analysis so that DeathInformationExpireTask,
 * which shares the map, stops pruning it. Respawn sends the configured summary and GUI, then
 * clears the record a few ticks later.
 */
package me.lorrotix.deathanalyzer.handlers;

import java.util.HashMap;
import java.util.Map;

import me.lorrotix.deathanalyzer.DeathAnalyzer;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;
import me.lorrotix.deathanalyzer.damage.api.base.LivingEntityDamage;
import me.lorrotix.deathanalyzer.damage.api.base.ObjectDamage;
import me.lorrotix.deathanalyzer.gui.DeathAnalysisGui;
import me.lorrotix.deathanalyzer.tracker.DamageInformation;
import me.lorrotix.deathanalyzer.tracker.DeathAnalysis;
import me.lorrotix.deathanalyzer.tracker.DeathAnalysisFormatter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class DamageHandler implements Listener {

    private DeathAnalyzer deathAnalyzer;

    private Map<Player, DeathAnalysis> deathAnalysises = new HashMap<>();

    public DamageHandler(DeathAnalyzer deathAnalyzer) {
        this.deathAnalyzer = deathAnalyzer;
    }

    // Runs last and skips cancelled hits, so only damage that the player really takes is recorded.
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntityDamage(EntityDamageEvent event) {
        Entity entity = event.getEntity();
        // A by-entity hit arrives as an EntityDamageByEntityEvent, and this handler also receives
        // it because that class extends EntityDamageEvent. Returning here leaves those hits to
        // onEntityDamageByEntity.
        if (!(entity instanceof Player) || event instanceof EntityDamageByEntityEvent) {
            return;
        }

        Player victim = (Player) entity;
        DeathAnalysis deathAnalysis = get(victim);

        // Only environmental applicables are tried, and one hit adds an entry for every applicable
        // that matches. Because event has the static type EntityDamageEvent, Java picks the
        // DamageInformation constructor that records no attacker.
        this.deathAnalyzer.getDamageApplicableRegistry().getDamageApplicables().stream()
                .filter(EnvironmentalDamage.class::isInstance)
                .filter(damageApplicable -> damageApplicable.isApplicable(event))
                .map(damageApplicable -> new DamageInformation(damageApplicable, event))
                .forEach(deathAnalysis::appendInformation);
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        Entity entity = event.getEntity();
        if (!(entity instanceof Player)) {
            return;
        }

        Player victim = (Player) entity;
        DeathAnalysis deathAnalysis = get(victim);

        // The static type EntityDamageByEntityEvent selects the DamageInformation constructor that
        // also stores the attacker.
        this.deathAnalyzer.getDamageApplicableRegistry().getDamageApplicables().stream()
                .filter(damageApplicable -> damageApplicable instanceof LivingEntityDamage || damageApplicable instanceof ObjectDamage)
                .filter(damageApplicable -> damageApplicable.isApplicable(event))
                .map(damageApplicable -> new DamageInformation(damageApplicable, event))
                .forEach(deathAnalysis::appendInformation);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        DeathAnalysis deathAnalysis = get(player);

        // The get call above may have just created an empty analysis; with no recorded damage, the
        // player is not flagged and respawn shows nothing.
        if (!deathAnalysis.isInformed()) {
            return;
        }

        // The flag stops DeathInformationExpireTask from expiring these entries until the respawn
        // cleanup resets it.
        deathAnalysis.setJustRespawned(true);
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent event) {
        Player player = event.getPlayer();
        DeathAnalysis deathAnalysis = get(player);

        if (!deathAnalysis.isInformed()) {
            return;
        }

        if (deathAnalyzer.getConfig().getBoolean("death-analysis-message-enabled")) {
            player.sendMessage(new DeathAnalysisFormatter(deathAnalyzer, deathAnalysis).format());
        }

        if (deathAnalyzer.getConfig().getBoolean("death-analysis-gui-enabled")) {
            // The GUI opens one tick after respawn, before the five-tick cleanup below runs.
            Bukkit.getScheduler().runTaskLater(deathAnalyzer, () -> new DeathAnalysisGui(deathAnalyzer, deathAnalysis).open(player), 1);
        }

        /*
         * Delaying the clearing of the damage information in case of the DeathAnalysisGui loading.
         */
        Bukkit.getScheduler().runTaskLater(deathAnalyzer, () -> {
            // If the GUI is still open after five ticks, the flag and entries stay as they are, so
            // the expire task keeps skipping this analysis.
            if (DeathAnalysisGui.isOpen(player)) {
                return;
            }

            deathAnalysis.setJustRespawned(false);
            // Clearing the shared list leaves the analysis empty, so the expire task drops its map
            // entry on its next run.
            deathAnalysis.getDamageInformation().clear();
        }, 5);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        this.deathAnalysises.remove(event.getPlayer());
    }

    public DeathAnalysis get(Player player) {
        // Creates and stores a new empty analysis on the first lookup, so callers get an analysis
        // rather than null.
        return this.deathAnalysises.computeIfAbsent(player, DeathAnalysis::new);
    }

    public void clean() {
        this.deathAnalyzer = null;

        this.deathAnalysises.clear();
        this.deathAnalysises = null;
    }

    public Map<Player, DeathAnalysis> getDeathAnalysises() {
        return deathAnalysises;
    }

}
