/*
 * Matches damage whose cause is CRAMMING and reports it as "Collision Cramming" under its own
 * COLLISION_CRAMMING environment.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class CollisionCrammingDamage extends EnvironmentalDamage {
    public CollisionCrammingDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        // Icon key in kebab case, unlike the spaced display name from getCauseName.
        return "collision-cramming-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        return EnvironmentDamageType.COLLISION_CRAMMING;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Collision Cramming";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // Enum constants compare by identity, so == suffices; the damage amount is ignored, so
        // non-fatal hits match too.
        return e.getCause() == EntityDamageEvent.DamageCause.CRAMMING;
    }
}
