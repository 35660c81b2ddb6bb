/*
 * Matches damage whose cause is POISON and reports it as "Poison" under the POISON environment
 * with icon key "poison-damage".
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class PoisonDamage extends EnvironmentalDamage {
    public PoisonDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "poison-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        return EnvironmentDamageType.POISON;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        // Label for every poison tick, fatal or not.
        return "Poison";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // POISON alone; WITHER and MAGIC are other constants handled by WitherPotionDamage and
        // InstantDamagePotionDamage.
        return e.getCause() == EntityDamageEvent.DamageCause.POISON;
    }
}
