/*
 * Recognizes damage dealt by primed TNT and supplies its icon key, display name and TNT_EXPLOSION
 * object type; the configuration only passes through to ObjectDamage.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.object;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.ObjectDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.ObjectDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class TNTExplosionDamage extends ObjectDamage {

    public TNTExplosionDamage(FileConfiguration config) {
        super(config);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "tnt-explosion-damage";
    }

    @Nonnull
    @Override
    public ObjectDamageType getObjectType() {
        return ObjectDamageType.TNT_EXPLOSION;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "TNT Explosion";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        // Only the damager's type counts: any damage whose damager is a TNTPrimed matches,
        // whatever the damage cause.
        return event.getDamager() instanceof TNTPrimed;
    }
}
