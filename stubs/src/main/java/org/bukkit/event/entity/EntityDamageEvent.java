/* Stand-in for Bukkit's EntityDamageEvent: an entity takes damage in health points. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event implements Cancellable {

    private final Entity entity;
    private final DamageCause cause;
    /**
     * Fixed here; on Bukkit it is summed from the damage modifiers and changes with setDamage.
     */
    private final double finalDamage;
    private boolean cancelled;

    public EntityDamageEvent(Entity entity, DamageCause cause, double finalDamage) {
        this.entity = entity;
        this.cause = cause;
        this.finalDamage = finalDamage;
    }

    public Entity getEntity() {
        return entity;
    }

    public DamageCause getCause() {
        return cause;
    }

    public double getFinalDamage() {
        return finalDamage;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Fewer causes than Bukkit's enum, which also has BLOCK_EXPLOSION, CUSTOM and SUFFOCATION,
     * among others.
     */
    public enum DamageCause {
        CONTACT, CRAMMING, DRAGON_BREATH, DROWNING, ENTITY_ATTACK, ENTITY_EXPLOSION,
        ENTITY_SWEEP_ATTACK, FALL, FALLING_BLOCK, FIRE, FIRE_TICK, FLY_INTO_WALL, LAVA, LIGHTNING,
        MAGIC, POISON, PROJECTILE, STARVATION, SUICIDE, THORNS, VOID, WITHER
    }
}
