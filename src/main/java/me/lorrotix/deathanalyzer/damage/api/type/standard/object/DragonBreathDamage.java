/*
 * Recognizes dragon breath damage and supplies its icon key, display name and DRAGON_BREATH object
 * type; the configuration only passes through to ObjectDamage.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.object;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.ObjectDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.ObjectDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class DragonBreathDamage extends ObjectDamage {

    public DragonBreathDamage(FileConfiguration config) {
        super(config);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "dragon-breath-damage";
    }

    @Nonnull
    @Override
    public ObjectDamageType getObjectType() {
        return ObjectDamageType.DRAGON_BREATH;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Dragon Breath";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        // Matching is by the event's damage cause alone, not by the damager's type, so whatever
        // entity is reported as damager does not matter.
        return event.getCause() == EntityDamageEvent.DamageCause.DRAGON_BREATH;
    }
}
