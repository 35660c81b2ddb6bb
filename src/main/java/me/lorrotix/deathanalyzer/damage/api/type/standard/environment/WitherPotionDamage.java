/*
 * Matches damage whose cause is WITHER and reports it as "Wither Effect" under POTION_WITHER, icon
 * key "wither-potion-damage".
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.environment;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public class WitherPotionDamage extends EnvironmentalDamage {
    public WitherPotionDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "wither-potion-damage";
    }

    @Nonnull
    @Override
    public EnvironmentDamageType getEnvironment() {
        return EnvironmentDamageType.POTION_WITHER;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        // Label says effect while the icon key and environment say potion; all three describe the
        // same WITHER cause.
        return "Wither Effect";
    }

    @Override
    public boolean isApplicable(EntityDamageEvent e) {
        // Any WITHER damage matches, since the source of the effect is not checked.
        return e.getCause() == EntityDamageEvent.DamageCause.WITHER;
    }
}
