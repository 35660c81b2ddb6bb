/*
 * Matches damage whose cause is LIGHTNING and reports it as "Lightning" under the LIGHTNING
 * environment, icon key "lightning-damage".
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class LightningDamage extends EnvironmentalDamage {
    public LightningDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "lightning-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        return EnvironmentDamageType.LIGHTNING;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Lightning";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // Reads only the cause, so the strike's source makes no difference; any fire it sets later
        // arrives under a fire cause and goes to FireDamage.
        return e.getCause() == EntityDamageEvent.DamageCause.LIGHTNING;
    }
}
