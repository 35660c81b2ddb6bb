/*
 * Matches fire damage and reports it as "Fire" under the FIRE environment with icon key
 * "fire-damage".
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class FireDamage extends EnvironmentalDamage {
    public FireDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "fire-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        return EnvironmentDamageType.FIRE;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Fire";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // Two causes map to this one label: FIRE for standing in flames and FIRE_TICK for burning
        // afterwards, so both report as "Fire"; LAVA stays with LavaDamage.
        return e.getCause() == EntityDamageEvent.DamageCause.FIRE || e.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK;
    }
}
