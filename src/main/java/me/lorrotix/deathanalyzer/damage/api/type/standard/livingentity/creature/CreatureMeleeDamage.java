/*
 * Recognises ENTITY_ATTACK damage whose attacker is a creature and gives it a fixed icon key and
 * cause name. The attacker is the key of the pair from Events.getFightingEntities.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.api.base.LivingEntityDamage;
import me.lorrotix.deathanalyzer.util.Events;

import org.apache.commons.lang3.tuple.Pair;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class CreatureMeleeDamage extends LivingEntityDamage {

    public CreatureMeleeDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Override
    @Nonnull
    public String getIconName() {
        return "creature-melee-damage";
    }

    @Override
    @Nonnull
    public String getCauseName() {
        return "Creature Melee";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        Pair<Entity, Entity> attackerVictim = Events.getFightingEntities(event);
        Entity attacker = attackerVictim.getKey();

        // The damage cause alone decides melee here. Unlike the projectile types, the event's
        // direct damager is never inspected, so only the pair's attacker has to be a creature.
        return (attacker != null) && (attacker instanceof Creature) && (event.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK);
    }
}
