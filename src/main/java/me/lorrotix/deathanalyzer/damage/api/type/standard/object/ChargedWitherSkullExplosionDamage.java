/*
 * Recognizes damage dealt by a charged wither skull and supplies the icon key, display name and
 * WITHER_SKULL_CHARGED object type that go with it; the configuration only passes through to
 * ObjectDamage.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.object;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.ObjectDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.ObjectDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class ChargedWitherSkullExplosionDamage extends ObjectDamage {

    public ChargedWitherSkullExplosionDamage(FileConfiguration config) {
        super(config);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "charged-wither-skull-explosion-damage";
    }

    @Nonnull
    @Override
    public ObjectDamageType getObjectType() {
        return ObjectDamageType.WITHER_SKULL_CHARGED;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Charged Wither";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        Entity entity = event.getDamager();
        // The isCharged test is the exact opposite of the one in WitherSkullExplosionDamage, so
        // any wither skull matches exactly one of the two types.
        return (entity instanceof WitherSkull && ((WitherSkull) entity).isCharged());
    }
}
