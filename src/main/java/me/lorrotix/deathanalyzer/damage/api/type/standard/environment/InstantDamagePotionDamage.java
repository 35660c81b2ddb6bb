/*
 * Matches damage whose cause is MAGIC and reports it as "Instant Damage Potion" under the
 * POTION_INSTANT_DAMAGE environment.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class InstantDamagePotionDamage extends EnvironmentalDamage {
    public InstantDamagePotionDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "instant-damage-potion-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        return EnvironmentDamageType.POTION_INSTANT_DAMAGE;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Instant Damage Potion";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // Only the MAGIC cause is checked, not its source, so every MAGIC event gets this label;
        // wither and poison have their own causes and classes.
        return e.getCause() == EntityDamageEvent.DamageCause.MAGIC;
    }
}
