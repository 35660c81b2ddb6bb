/*
 * Base for a named damage-cause matcher over events of type T; subclasses supply getCauseName and
 * isApplicable, and the configuration goes straight up to Iconable.
 */
package me.lorrotix.deathanalyzer.damage.api;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.Iconable;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;

public abstract class DamageApplicable<T extends EntityDamageEvent> extends Iconable {

    public DamageApplicable(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Nonnull
    public abstract String getCauseName();
    public abstract boolean isApplicable(T e);
}
