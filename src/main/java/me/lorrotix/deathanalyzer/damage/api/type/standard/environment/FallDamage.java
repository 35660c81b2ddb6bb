/*
 * Matches damage whose cause is FALL and reports it as "Fall" under the FALL environment, icon key
 * "fall-damage".
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class FallDamage extends EnvironmentalDamage {
    public FallDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "fall-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        return EnvironmentDamageType.FALL;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        // Short display label; the icon key above uses a different form.
        return "Fall";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // FLY_INTO_WALL is a separate cause, handled by FlewIntoWallDamage, so it never matches
        // here.
        return e.getCause() == EntityDamageEvent.DamageCause.FALL;
    }
}
