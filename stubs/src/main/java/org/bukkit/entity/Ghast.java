/* Stand-in for Bukkit's Ghast: a flying mob, not a Creature. */
package org.bukkit.entity;

public class Ghast extends LivingEntity {

    public Ghast() {
        super("Ghast");
    }
}
