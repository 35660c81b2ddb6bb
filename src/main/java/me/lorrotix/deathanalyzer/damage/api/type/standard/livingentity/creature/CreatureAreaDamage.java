/*
 * Recognises sweep-attack damage dealt directly by a creature and gives it a fixed icon key and
 * cause name.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.api.base.LivingEntityDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Creature;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class CreatureAreaDamage extends LivingEntityDamage {

    public CreatureAreaDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Override
    @Nonnull
    public String getIconName() {
        return "creature-area-damage";
    }

    @Override
    @Nonnull
    public String getCauseName() {
        return "Creature Area Damage";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        // Only event.getDamager() is checked, with no attacker lookup through Events. The creature
        // must itself be the damaging entity, and the cause must be exactly ENTITY_SWEEP_ATTACK.
        return (event.getDamager() instanceof Creature) && (event.getCause() == EntityDamageEvent.DamageCause.ENTITY_SWEEP_ATTACK);
    }
}
