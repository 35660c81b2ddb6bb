/*
 * Recognises explosion damage from an unpowered creeper and gives it a fixed icon key and cause
 * name.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.api.base.LivingEntityDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Creeper;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Damage type for an uncharged creeper's explosion; a charged creeper's explosion is left to
 * ChargedCreeperExplosion.
 */
public class CreeperExplosionDamage extends LivingEntityDamage {

    public CreeperExplosionDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Override
    @Nonnull
    public String getIconName() {
        return "creeper-explosion-damage";
    }

    @Override
    @Nonnull
    public String getCauseName() {
        return "Creeper Explosion";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        // The negated isPowered() test is the exact complement of the check in
        // ChargedCreeperExplosion, so at most one of the two types applies to a creeper explosion
        // event. The instanceof test comes before the cast, so any non-creeper damager returns
        // false.
        return (event.getDamager() instanceof Creeper) && !((Creeper) event.getDamager()).isPowered() && (event.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION);
    }
}
