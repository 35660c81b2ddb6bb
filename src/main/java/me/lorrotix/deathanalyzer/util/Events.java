/*
 * Finds the two entities in a damage event, crediting a projectile hit to the living entity that
 * shot it.
 */
package me.lorrotix.deathanalyzer.util;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.tuple.Pair;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.projectiles.ProjectileSource;

final public class Events {

    private Events() {
        throw new UnsupportedOperationException("This class cannot be instantiated");
    }

    @SuppressWarnings("ConstantConditions")
    @Nonnull
    public static <T extends EntityDamageByEntityEvent> Pair<Entity, Entity> getFightingEntities(T entityDamageByEntityEvent) {
        Entity damager = entityDamageByEntityEvent.getDamager();
        Entity victim = entityDamageByEntityEvent.getEntity();

        // A missing shooter makes the damager null. A living shooter replaces the projectile. Any
        // other shooter leaves the projectile itself as the damager.
        if (damager instanceof Projectile) {
            ProjectileSource shooter = ((Projectile) damager).getShooter();
            if (shooter == null) {
                damager = null;
            }
            if (shooter instanceof LivingEntity) {
                damager = (LivingEntity) shooter;
            }
        }

        // The damager is on the left and the victim on the right. The pair itself is never null,
        // but its left value can be.
        return Pair.of(damager, victim);
    }

}
