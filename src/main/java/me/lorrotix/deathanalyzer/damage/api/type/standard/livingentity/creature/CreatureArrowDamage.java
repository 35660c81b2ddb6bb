/*
 * Recognises arrow hits whose attacker is a creature and gives them a fixed icon key and cause
 * name. It combines the event's direct damager with the attacker taken as the key of the pair from
 * Events.getFightingEntities.
 */
package me.lorrotix.deathanalyzer.damage.api.type.standard.livingentity.creature;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.api.base.LivingEntityDamage;
import me.lorrotix.deathanalyzer.util.Events;

import org.apache.commons.lang3.tuple.Pair;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class CreatureArrowDamage extends LivingEntityDamage {

    public CreatureArrowDamage(FileConfiguration fileConfiguration) {
        super(fileConfiguration);
    }

    @Override
    @Nonnull
    public String getIconName() {
        return "creature-arrow-damage";
    }

    @Override
    @Nonnull
    public String getCauseName() {
        return "Creature Arrow";
    }

    @Override
    public boolean isApplicable(EntityDamageByEntityEvent event) {
        // The arrow test uses the direct damager, while the creature test uses the pair's key, so
        // the two checks may concern different entities. No damage cause is checked.
        Entity initialEntity = event.getDamager();
        Pair<Entity, Entity> attackerVictim = Events.getFightingEntities(event);
        Entity attacker = attackerVictim.getKey();

        return (attacker != null) && (attacker instanceof Creature) && (initialEntity instanceof Arrow);
    }
}
