/*
 * Matches damage whose cause is STARVATION and reports it as "Starvation" under the STARVATION
 * environment with icon key "starvation-damage".
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class StarvationDamage extends EnvironmentalDamage {
    public StarvationDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "starvation-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        // A dedicated environment value; no other matcher here shares STARVATION.
        return EnvironmentDamageType.STARVATION;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Starvation";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // Only the cause is compared, so each starvation hit matches regardless of how much damage
        // it deals.
        return e.getCause() == EntityDamageEvent.DamageCause.STARVATION;
    }
}
