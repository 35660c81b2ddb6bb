/*
 * Keeps the registered cause matchers in one HashSet; register, unregister and clean change it in
 * place, while getDamageApplicables hands out a separate immutable copy each call.
 */
package me.lorrotix.deathanalyzer.damage.api.registry;

import com.google.common.collect.ImmutableSet;

import java.util.HashSet;
import java.util.Set;

import me.lorrotix.deathanalyzer.damage.api.DamageApplicable;

import org.bukkit.event.entity.EntityDamageEvent;

public class DamageApplicableRegistry {
    /**
     * Raw element type lets matchers of every event type share one set; adding an equal matcher
     * again leaves one entry.
     */
    private final Set<DamageApplicable> damageApplicables = new HashSet<>();

    public <T extends EntityDamageEvent> void register(DamageApplicable<T> damageApplicable){
        this.damageApplicables.add(damageApplicable);
    }

    public <T extends EntityDamageEvent> void unregister(DamageApplicable<T> damageApplicable){
        this.damageApplicables.remove(damageApplicable);
    }

    public Set<DamageApplicable> getDamageApplicables(){
        return ImmutableSet.copyOf(this.damageApplicables);
    }

    public void clean(){
        this.damageApplicables.clear();
    }
}
