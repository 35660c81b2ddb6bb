/* Stand-in for Bukkit's Snowball. */
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Snowball extends Projectile {

    public Snowball(ProjectileSource shooter) {
        super("Snowball", shooter);
    }
}
