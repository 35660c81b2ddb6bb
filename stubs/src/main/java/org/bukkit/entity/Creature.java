/* Stand-in for Bukkit's Creature: a mob such as a zombie or a skeleton. */
package org.bukkit.entity;

public class Creature extends LivingEntity {

    public Creature(String name) {
        super(name);
    }
}
