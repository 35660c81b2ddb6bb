/*
 * Recognizes damage for which Events.getFightingEntities reports a ghast as the key entity, and
 * supplies its icon key, display name and GHAST_FIREBALL object type; the configuration only
 * passes through to ObjectDamage.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.object;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.ObjectDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.ObjectDamage;
import me.lorrotix.deathanalyzer.util.Events;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Ghast;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class GhastFireballExplosionDamage extends ObjectDamage {

    public GhastFireballExplosionDamage(FileConfiguration config) {
        super(config);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "ghast-fireball-explosion-damage";
    }

    @Nonnull
    @Override
    public ObjectDamageType getObjectType() {
        return ObjectDamageType.GHAST_FIREBALL;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Ghast Fireball";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        // Unlike the TNT and crystal types, this does not test event.getDamager() directly but the
        // key of the pair from Events.getFightingEntities; the damage cause is not checked.
        return (Events.getFightingEntities(event).getKey() instanceof Ghast);
    }
}
