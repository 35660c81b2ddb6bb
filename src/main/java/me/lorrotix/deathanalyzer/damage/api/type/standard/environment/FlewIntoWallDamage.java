/*
 * Matches damage whose cause is FLY_INTO_WALL and reports it as "Flew into Wall" under the
 * FLEW_INTO_WALL environment.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class FlewIntoWallDamage extends EnvironmentalDamage {
    public FlewIntoWallDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "flew-into-wall-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        return EnvironmentDamageType.FLEW_INTO_WALL;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        // Past-tense label for the FLY_INTO_WALL cause; the enum constant and icon key use their
        // own spellings.
        return "Flew into Wall";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // Kept apart from FallDamage, whose FALL cause is a different constant.
        return e.getCause() == EntityDamageEvent.DamageCause.FLY_INTO_WALL;
    }
}
