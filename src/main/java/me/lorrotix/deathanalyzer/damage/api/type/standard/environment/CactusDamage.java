/*
 * Matches damage whose cause is CONTACT and reports it as "Cactus" under the BLOCK environment,
 * with icon key "cactus-damage".
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class CactusDamage extends EnvironmentalDamage {
    public CactusDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "cactus-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        // BLOCK is shared with FallingBlockDamage, so the environment alone doesn't tell the two
        // apart; the cause name does.
        return EnvironmentDamageType.BLOCK;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Cactus";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // Only the cause is read, so every CONTACT event matches whichever block dealt it.
        return e.getCause() == EntityDamageEvent.DamageCause.CONTACT;
    }
}
