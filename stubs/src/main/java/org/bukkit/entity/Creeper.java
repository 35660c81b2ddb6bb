/* Stand-in for Bukkit's Creeper. */
package org.bukkit.entity;

public class Creeper extends Creature {

    /**
     * Fixed here; Bukkit's Creeper can also change it with setPowered.
     */
    private final boolean powered;

    public Creeper(boolean powered) {
        super("Creeper");
        this.powered = powered;
    }

    public boolean isPowered() {
        return powered;
    }
}
