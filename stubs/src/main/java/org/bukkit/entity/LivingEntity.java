/* Stand-in for Bukkit's LivingEntity: an entity that can shoot projectiles. */
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class LivingEntity extends Entity implements ProjectileSource {

    public LivingEntity(String name) {
        super(name);
    }
}
