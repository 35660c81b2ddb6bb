/*
 * Cause matcher bound to EntityDamageByEntityEvent, so isApplicable receives the event together
 * with its damaging entity; it adds no members of its own.
 */
package me.lorrotix.deathanalyzer.damage.api.base;

import me.lorrotix.deathanalyzer.damage.api.DamageApplicable;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public abstract class LivingEntityDamage extends DamageApplicable<EntityDamageByEntityEvent> {

    public LivingEntityDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }
}
