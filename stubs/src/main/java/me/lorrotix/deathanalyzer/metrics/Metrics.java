/*
 * Stand-in for the bStats metrics client in the form that DeathAnalyzer calls: no registry serves
 * it and its statistics service can't be reached here, so it sends nothing.
 */
package me.lorrotix.deathanalyzer.metrics;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

    public Metrics(JavaPlugin plugin) {
    }
}
