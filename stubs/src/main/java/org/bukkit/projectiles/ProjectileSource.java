/* Stand-in for Bukkit's ProjectileSource: what can shoot a projectile. */
package org.bukkit.projectiles;

/**
 * Declares nothing here, unlike Bukkit, whose ProjectileSource declares launchProjectile.
 */
public interface ProjectileSource {
}
