/*
 * Recognises sweep-attack damage dealt directly by a player and gives it a fixed icon key and
 * cause name.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.player;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.api.base.LivingEntityDamage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerAreaDamage extends LivingEntityDamage {

    public PlayerAreaDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Override
    @Nonnull
    public String getIconName() {
        return "player-area-damage";
    }

    @Override
    @Nonnull
    public String getCauseName() {
        return "Player Area Damage";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        // Attribution uses only event.getDamager(), not Events.getFightingEntities. The player
        // must be the damaging entity itself, and the cause must be exactly ENTITY_SWEEP_ATTACK.
        return (event.getDamager() instanceof Player) && (event.getCause() == EntityDamageEvent.DamageCause.ENTITY_SWEEP_ATTACK);
    }
}
