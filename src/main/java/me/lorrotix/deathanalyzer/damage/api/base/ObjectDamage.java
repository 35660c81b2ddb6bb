/*
 * Cause matcher over EntityDamageByEntityEvent that also reports an ObjectDamageType, so a
 * subclass gives that grouping alongside the inherited cause name and isApplicable test.
 */
package me.lorrotix.deathanalyzer.damage.api.base;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.ObjectDamageType;
import me.lorrotix.deathanalyzer.damage.api.DamageApplicable;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public abstract class ObjectDamage extends DamageApplicable<EntityDamageByEntityEvent> {
    @Nonnull
    public abstract ObjectDamageType getObjectType();

    public ObjectDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }
}
