/* Stand-in for Bukkit's WitherSkull, shot by a wither. */
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class WitherSkull extends Projectile {

    private final boolean charged;

    public WitherSkull(ProjectileSource shooter, boolean charged) {
        super("Wither Skull", shooter);
        this.charged = charged;
    }

    public boolean isCharged() {
        return charged;
    }
}
