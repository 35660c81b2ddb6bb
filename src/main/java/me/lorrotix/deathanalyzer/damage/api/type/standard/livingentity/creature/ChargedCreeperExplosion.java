/*
 * Recognises damage from a powered creeper's explosion and gives that case a fixed icon key and
 * cause label.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.api.base.LivingEntityDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Creeper;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class ChargedCreeperExplosion extends LivingEntityDamage {

    public ChargedCreeperExplosion(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Override
    @Nonnull
    public String getIconName() {
        return "charged-creeper-explosion";
    }

    @Override
    @Nonnull
    public String getCauseName() {
        return "Charged Creeper Explosion";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        // The instanceof test comes first. Because && short-circuits, the Creeper cast runs only
        // on a creeper, and any other damager returns false instead of throwing.
        return (event.getDamager() instanceof Creeper) && (((Creeper) event.getDamager()).isPowered()) && (event.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION);
    }
}
