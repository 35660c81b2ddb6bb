/*
 * Recognises snowball hits whose attacker is a player and gives them a fixed icon key and cause
 * name. The attacker is the key of the pair from Events.getFightingEntities.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.player;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.api.base.LivingEntityDamage;
import me.lorrotix.deathanalyzer.util.Events;

import org.apache.commons.lang3.tuple.Pair;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PlayerSnowballDamage extends LivingEntityDamage {

    public PlayerSnowballDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Override
    @Nonnull
    public String getIconName() {
        return "player-snowball-damage";
    }

    @Override
    @Nonnull
    public String getCauseName() {
        // CreatureSnowballDamage returns this same label, so only the icon key and the attacker
        // type separate the two cases.
        return "Snowball";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        Entity initialEntity = event.getDamager();
        Pair<Entity, Entity> attackerVictim = Events.getFightingEntities(event);
        Entity attacker = attackerVictim.getKey();

        // The Snowball test is on the direct damager and the Player test on the pair's attacker.
        // No damage cause is checked.
        return (attacker != null) && (attacker instanceof Player) && (initialEntity instanceof Snowball);
    }
}
