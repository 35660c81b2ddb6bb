/* Stand-in for Bukkit's Egg. */
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Egg extends Projectile {

    public Egg(ProjectileSource shooter) {
        super("Egg", shooter);
    }
}
