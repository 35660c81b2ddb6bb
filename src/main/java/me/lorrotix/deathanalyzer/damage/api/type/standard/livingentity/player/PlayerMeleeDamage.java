/*
 * Recognises ENTITY_ATTACK damage whose attacker is a player and gives it a fixed icon key and
 * cause name. The attacker is the key of the pair from Events.getFightingEntities.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.player;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.api.base.LivingEntityDamage;
import me.lorrotix.deathanalyzer.util.Events;

import org.apache.commons.lang3.tuple.Pair;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerMeleeDamage extends LivingEntityDamage {

    public PlayerMeleeDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Override
    @Nonnull
    public String getIconName() {
        return "player-melee-damage";
    }

    @Override
    @Nonnull
    public String getCauseName() {
        return "Player Melee";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        Pair<Entity, Entity> attackerVictim = Events.getFightingEntities(event);
        Entity attacker = attackerVictim.getKey();

        // Melee is decided by the damage cause, and the direct damager is never inspected. Only
        // the attacker from the pair must be a player.
        return (attacker != null) && (attacker instanceof Player) && (event.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK);
    }
}
