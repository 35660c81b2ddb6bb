/* Stand-in for Bukkit's ServicePriority: the higher one wins when several provide a service. */
package org.bukkit.plugin;

public enum ServicePriority {
    Lowest, Low, Normal, High, Highest
}
