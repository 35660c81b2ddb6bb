/*
 * Recognizes damage from the thorns enchantment and supplies its icon key, display name and
 * ENCHANTMENT_THORNS object type; the configuration only passes through to ObjectDamage.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.object;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.ObjectDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.ObjectDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class ThornsEnchantmentDamage extends ObjectDamage {

    public ThornsEnchantmentDamage(FileConfiguration config) {
        super(config);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "thorns-enchantment-damage";
    }

    @Nonnull
    @Override
    public ObjectDamageType getObjectType() {
        return ObjectDamageType.ENCHANTMENT_THORNS;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Thorns Enchantment";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        // Matching is by damage cause alone; the damager entity is never examined, so any damager
        // counts.
        return event.getCause() == EntityDamageEvent.DamageCause.THORNS;
    }
}
