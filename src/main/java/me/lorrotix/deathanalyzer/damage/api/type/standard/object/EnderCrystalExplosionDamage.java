/*
 * Recognizes damage dealt by an ender crystal and supplies its icon key, display name and
 * CRYSTAL_EXPLOSION object type; the configuration only passes through to ObjectDamage.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.object;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.ObjectDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.ObjectDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EnderCrystalExplosionDamage extends ObjectDamage {

    public EnderCrystalExplosionDamage(FileConfiguration config) {
        super(config);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "ender-crystal-explosion-damage";
    }

    @Nonnull
    @Override
    public ObjectDamageType getObjectType() {
        return ObjectDamageType.CRYSTAL_EXPLOSION;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "EnderCrystal Explosion";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        // Only the damager's type is tested, not the damage cause, so any damage reported with an
        // EnderCrystal as damager matches.
        return event.getDamager() instanceof EnderCrystal;
    }
}
