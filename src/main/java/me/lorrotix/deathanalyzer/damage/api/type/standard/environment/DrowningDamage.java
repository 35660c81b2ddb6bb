/*
 * Matches damage whose cause is DROWNING and reports it as "Drowning" with icon key
 * "drowning-damage" and environment DROWNING.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class DrowningDamage extends EnvironmentalDamage {
    public DrowningDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "drowning-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        // One environment value per cause here, unlike the shared BLOCK.
        return EnvironmentDamageType.DROWNING;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Drowning";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // Only the cause is read; the entity and damage amount are ignored, so every drowning hit
        // matches whether or not it kills.
        return e.getCause() == EntityDamageEvent.DamageCause.DROWNING;
    }
}
