/*
 * Recognizes damage dealt by an uncharged wither skull and supplies its icon key, display name and
 * WITHER_SKULL object type; the configuration only passes through to ObjectDamage.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.object;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.ObjectDamageType;
import me.lorrotix.deathanalyzer.damage.api.base.ObjectDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class WitherSkullExplosionDamage extends ObjectDamage {

    public WitherSkullExplosionDamage(FileConfiguration config) {
        super(config);
    }

    @Nonnull
    @Override
    public String getIconName() {
        return "wither-skull-explosion-damage";
    }

    @Nonnull
    @Override
    public ObjectDamageType getObjectType() {
        return ObjectDamageType.WITHER_SKULL;
    }

    @Nonnull
    @Override
    public String getCauseName() {
        return "Wither Skull";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        Entity entity = event.getDamager();
        // The negated isCharged test leaves charged skulls to ChargedWitherSkullExplosionDamage,
        // so no skull matches both types.
        return (entity instanceof WitherSkull && !((WitherSkull) entity).isCharged());
    }
}
