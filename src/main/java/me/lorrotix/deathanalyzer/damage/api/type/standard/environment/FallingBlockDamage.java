/*
 * Matches damage whose cause is FALLING_BLOCK and reports it as "Falling Block" with icon key
 * "falling-block-damage".
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class FallingBlockDamage extends EnvironmentalDamage {
    public FallingBlockDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "falling-block-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        // Same BLOCK environment as CactusDamage; grouping by environment merges the two, and only
        // the cause name or icon key separates them.
        return EnvironmentDamageType.BLOCK;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Falling Block";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // Tests the cause alone, whatever block fell.
        return e.getCause() == EntityDamageEvent.DamageCause.FALLING_BLOCK;
    }
}
