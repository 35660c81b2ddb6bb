/* Stand-in for Bukkit's EnderCrystal. */
package org.bukkit.entity;

public class EnderCrystal extends Entity {

    public EnderCrystal() {
        super("Ender Crystal");
    }
}
