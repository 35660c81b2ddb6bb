/*
 * Recognises arrow hits whose attacker is a player and gives them a fixed icon key and cause name.
 * It pairs the event's direct damager with the attacker that Events.getFightingEntities returns as
 * the pair's key.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.player;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.api.base.LivingEntityDamage;
import me.lorrotix.deathanalyzer.util.Events;

import org.apache.commons.lang3.tuple.Pair;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PlayerArrowDamage extends LivingEntityDamage {

    public PlayerArrowDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Override
    @Nonnull
    public String getIconName() {
        return "player-arrow-damage";
    }

    @Override
    @Nonnull
    public String getCauseName() {
        return "Player Arrow";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        Entity initialEntity = event.getDamager();
        Pair<Entity, Entity> attackerVictim = Events.getFightingEntities(event);
        Entity attacker = attackerVictim.getKey();

        // The arrow test applies to the direct damager and the player test to the pair's attacker,
        // so they may be different entities. No damage cause is checked.
        return (attacker != null) && (attacker instanceof Player) && (initialEntity instanceof Arrow);
    }
}
