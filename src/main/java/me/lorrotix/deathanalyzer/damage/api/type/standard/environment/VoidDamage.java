/*
 * Matches damage whose cause is VOID and reports it as "Void" under the VOID environment with icon
 * key "void-damage".
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class VoidDamage extends EnvironmentalDamage {
    public VoidDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "void-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        // Separate from FALL, so void damage and hard landings are grouped apart.
        return EnvironmentDamageType.VOID;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Void";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // Reads only the cause; the amount and entity don't affect the result.
        return e.getCause() == EntityDamageEvent.DamageCause.VOID;
    }
}
