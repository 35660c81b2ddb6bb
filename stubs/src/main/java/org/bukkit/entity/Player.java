/*
 * Stand-in for Bukkit's Player: the host gives it its permissions, records and prints the
 * messages that it gets, and keeps the inventory that it has open.
 */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player extends LivingEntity implements CommandSender {

    private final Set<String> permissions;
    private final List<String> messages = new ArrayList<>();
    private InventoryView openInventory;

    public Player(String name, String... permissions) {
        super(name);
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + getName() + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only the permissions given here count; Bukkit also honours operator status and
        // permission defaults.
        return permissions.contains(permission);
    }

    /**
     * Closes what is open, as the client does, then opens the inventory.
     */
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        openInventory = new InventoryView(inventory);
        return openInventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public void closeInventory() {
        if (openInventory != null) {
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openInventory.getTopInventory()));
            openInventory = null;
        }
    }
}
