/*
 * Runs a periodic cleanup over the map shared with DamageHandler. Each run drops expired damage
 * entries from analyses not flagged as just respawned, then removes analyses left with no entries.
 * The start method schedules it every 20 ticks, after an initial 20-tick delay.
 */
package me.lorrotix.deathanalyzer.tasks;

import java.util.function.Predicate;

import me.lorrotix.deathanalyzer.DeathAnalyzer;
import me.lorrotix.deathanalyzer.handlers.DamageHandler;
import me.lorrotix.deathanalyzer.tracker.DeathAnalysis;

import org.bukkit.scheduler.BukkitRunnable;

public class DeathInformationExpireTask extends BukkitRunnable {

    private DeathAnalyzer deathAnalyzer;

    private DamageHandler damageHandler;

    public DeathInformationExpireTask(DeathAnalyzer deathAnalyzer, DamageHandler damageHandler) {
        this.deathAnalyzer = deathAnalyzer;
        this.damageHandler = damageHandler;
    }

    @Override
    public void run() {
        if (this.damageHandler.getDeathAnalysises().isEmpty()) {
            return;
        }

        // Flagged analyses are skipped so a death record survives until the respawn cleanup;
        // isExpired decides which entries count as expired.
        this.damageHandler.getDeathAnalysises().values().stream()
                .filter(((Predicate<DeathAnalysis>) DeathAnalysis::isJustRespawned).negate())
                .map(DeathAnalysis::getDamageInformation)
                .forEach(damageInformations -> damageInformations.removeIf(deathAnalyzer::isExpired));

        // This runs after pruning, so an analysis whose last entry just expired is removed in the
        // same pass; get recreates it on the next hit.
        this.damageHandler.getDeathAnalysises().entrySet()
                .removeIf(playerDeathAnalysisEntry -> !playerDeathAnalysisEntry.getValue().isInformed());
    }

    public void start() {
        this.runTaskTimer(this.deathAnalyzer, 20, 20);
    }

    public void clean() {
        this.deathAnalyzer = null;
        this.damageHandler = null;
    }
}
