/*
 * Matches damage whose cause is LAVA and reports it as "Lava" under the LAVA environment with icon
 * key "lava-damage".
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class LavaDamage extends EnvironmentalDamage {
    public LavaDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "lava-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        // Its own environment, not grouped with FIRE.
        return EnvironmentDamageType.LAVA;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Lava";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // Only LAVA matches; burning after leaving lava arrives as FIRE_TICK and is labelled by
        // FireDamage instead.
        return e.getCause() == EntityDamageEvent.DamageCause.LAVA;
    }
}
