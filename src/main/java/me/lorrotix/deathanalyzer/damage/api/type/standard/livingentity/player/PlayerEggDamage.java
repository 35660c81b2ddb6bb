/*
 * Recognises egg hits whose attacker is a player and gives them a fixed icon key and cause name.
 * The attacker is the key of the pair from Events.getFightingEntities.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.player;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.api.base.LivingEntityDamage;
import me.lorrotix.deathanalyzer.util.Events;

import org.apache.commons.lang3.tuple.Pair;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PlayerEggDamage extends LivingEntityDamage {

    public PlayerEggDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Override
    @Nonnull
    public String getIconName() {
        return "player-egg-damage";
    }

    @Override
    @Nonnull
    public String getCauseName() {
        return "Egg Damage";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        Entity initialEntity = event.getDamager();
        Pair<Entity, Entity> attackerVictim = Events.getFightingEntities(event);
        Entity attacker = attackerVictim.getKey();

        // Only the direct damager must be an Egg, and only the pair's attacker must be a Player.
        // The damage cause is not consulted, so any cause qualifies.
        return (attacker != null) && (attacker instanceof Player) && (initialEntity instanceof Egg);
    }
}
