/*
 * Recognises snowball hits whose attacker is a creature and gives them a fixed icon key and cause
 * name. The attacker is the key of the pair from Events.getFightingEntities.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.api.base.LivingEntityDamage;
import me.lorrotix.deathanalyzer.util.Events;

import org.apache.commons.lang3.tuple.Pair;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Snowball;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class CreatureSnowballDamage extends LivingEntityDamage {

    public CreatureSnowballDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Override
    @Nonnull
    public String getIconName() {
        return "creature-snowball-damage";
    }

    @Override
    @Nonnull
    public String getCauseName() {
        // PlayerSnowballDamage returns the same label, so the cause name alone does not tell a
        // creature's snowball from a player's; the icon key does.
        return "Snowball";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        Entity initialEntity = event.getDamager();
        Pair<Entity, Entity> attackerVictim = Events.getFightingEntities(event);
        Entity attacker = attackerVictim.getKey();

        // No damage cause is checked: the direct damager being a Snowball is enough.
        return (attacker != null) && (attacker instanceof Creature) && (initialEntity instanceof Snowball);
    }
}
