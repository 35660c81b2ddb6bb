/*
 * Narrows the cause matcher to plain EntityDamageEvent, so a subclass decides from the event
 * alone, and adds an EnvironmentDamageType grouping that several causes may share, as BLOCK is.
 */
package me.lorrotix.deathanalyzer.damage.api.base;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.DamageApplicable;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public abstract class EnvironmentalDamage extends DamageApplicable<EntityDamageEvent> {

    public EnvironmentalDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    public abstract EnvironmentDamageType getEnvironment();
}
