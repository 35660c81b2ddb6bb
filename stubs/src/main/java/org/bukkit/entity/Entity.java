/* Stand-in for Bukkit's Entity: a plain class that the host creates with a name. */
package org.bukkit.entity;

public class Entity {

    private final String name;

    public Entity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
