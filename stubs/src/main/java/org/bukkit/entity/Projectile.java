/* Stand-in for Bukkit's Projectile: it remembers who shot it, which may be nobody. */
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Projectile extends Entity {

    private final ProjectileSource shooter;

    public Projectile(String name, ProjectileSource shooter) {
        super(name);
        this.shooter = shooter;
    }

    public ProjectileSource getShooter() {
        return shooter;
    }
}
