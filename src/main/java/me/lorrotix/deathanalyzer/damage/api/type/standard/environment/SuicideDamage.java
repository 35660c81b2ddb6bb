/*
 * Matches damage whose cause is SUICIDE and reports it as "Suicide" under the SUICIDE environment,
 * icon key "suicide-damage".
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class SuicideDamage extends EnvironmentalDamage {
    public SuicideDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "suicide-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        // Environment value kept one-to-one with this cause.
        return EnvironmentDamageType.SUICIDE;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Suicide";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // The SUICIDE cause is the only test; no check of the entity or amount follows.
        return e.getCause() == EntityDamageEvent.DamageCause.SUICIDE;
    }
}
