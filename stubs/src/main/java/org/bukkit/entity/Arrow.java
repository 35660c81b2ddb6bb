/* Stand-in for Bukkit's Arrow. */
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Arrow extends Projectile {

    public Arrow(ProjectileSource shooter) {
        super("Arrow", shooter);
    }
}
