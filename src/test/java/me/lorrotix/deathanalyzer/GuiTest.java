/*
 * Checks the death analysis inventory. It opens one tick after respawn and shows one icon per
 * record, with a title that counts the records. It cancels item moves, pages the records fourteen
 * at a time with buttons in slots 30 and 32, and clears the records when it is closed.
 */
package me.lorrotix.deathanalyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;

import me.lorrotix.deathanalyzer.gui.DeathAnalysisGui;

import org.bukkit.Material;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GuiTest extends PluginTest {

    /**
     * Records the given number of 2-point falls and then the death, leaving the respawn to the
     * caller.
     */
    private Player dieAfterFalls(int falls) {
        Player player = server.join("Steve");
        for (int i = 0; i < falls; i++) {
            call(new EntityDamageEvent(player, DamageCause.FALL, 2));
        }
        call(new PlayerDeathEvent(player));
        return player;
    }

    /**
     * Counts the slots that hold the material, skipping empty slots, which give null.
     */
    private static int icons(Inventory gui, Material material) {
        int icons = 0;
        for (int slot = 0; slot < gui.getSize(); slot++) {
            ItemStack item = gui.getItem(slot);
            icons += item != null && item.getType() == material ? 1 : 0;
        }
        return icons;
    }

    @Test
    void opensOneTickAfterRespawnCancelsClicksAndClearsTheRecordsWhenClosed() {
        Player player = server.join("Steve");
        call(new EntityDamageEvent(player, DamageCause.FALL, 7));
        call(new EntityDamageByEntityEvent(new Creature("Zombie"), player, DamageCause.ENTITY_ATTACK, 5));
        call(new PlayerDeathEvent(player));
        call(new PlayerRespawnEvent(player));
        // Right after respawn the GUI is not open yet; it opens on the next tick.
        assertFalse(DeathAnalysisGui.isOpen(player));
        server.getScheduler().tick(1);

        assertTrue(DeathAnalysisGui.isOpen(player));
        Inventory gui = player.getOpenInventory().getTopInventory();
        // The 2 in the title counts the records here, the fall and the zombie hit.
        assertEquals("§cDeath Analysis (2)", gui.getTitle());
        assertEquals(1, icons(gui, Material.FEATHER));
        assertEquals(1, icons(gui, Material.SKULL_ITEM));
        // Slot 11 holds the zombie's record: a SKULL_ITEM with data value 2, whose second lore
        // line names the attacker.
        assertEquals("§cCreature Melee", gui.getItem(11).getItemMeta().getDisplayName());
        assertEquals("§7Attacker: §eZombie", gui.getItem(11).getItemMeta().getLore().get(1));
        assertEquals((short) 2, gui.getItem(11).getDurability());

        // A click in the GUI is cancelled, so icons cannot be taken out.
        InventoryClickEvent click = new InventoryClickEvent(gui, 11);
        call(click);
        assertTrue(click.isCancelled());
        // A click in any other inventory is left alone.
        InventoryClickEvent elsewhere = new InventoryClickEvent(new Inventory(null, 36, "Chest"), 11);
        call(elsewhere);
        assertFalse(elsewhere.isCancelled());
        // A click in the player's own inventory while the GUI is open is cancelled as well, which
        // stops items from being shift-clicked into the GUI.
        InventoryClickEvent shiftClickInOwnInventory = new InventoryClickEvent(player.getOpenInventory(), new Inventory(null, 36, "Steve"), 11);
        call(shiftClickInOwnInventory);
        assertTrue(shiftClickInOwnInventory.isCancelled());

        // While the GUI is open, the records outlive the five ticks after respawn. Only closing it
        // clears them and ends the just-respawned state.
        server.getScheduler().tick(5);
        assertEquals(2, records(player).size());
        player.closeInventory();
        assertTrue(records(player).isEmpty());
        assertFalse(plugin.getDamageHandler().get(player).isJustRespawned());
    }

    @Test
    void moreThanFourteenRecordsArePaged() {
        // Sixteen falls fill page one with 14 feathers and leave 2 for page two.
        Player player = dieAfterFalls(16);
        call(new PlayerRespawnEvent(player));
        server.getScheduler().tick(1);
        Inventory gui = player.getOpenInventory().getTopInventory();
        assertEquals(14, icons(gui, Material.FEATHER));

        // Slot 32 turns to the next page, where slot 30 now holds the ARROW button that leads
        // back.
        call(new InventoryClickEvent(gui, 32));
        assertEquals(2, icons(gui, Material.FEATHER));
        assertEquals(Material.ARROW, gui.getItem(30).getType());
        // Pressing next on the last page stays on that page.
        call(new InventoryClickEvent(gui, 32));
        assertEquals(2, icons(gui, Material.FEATHER));
        call(new InventoryClickEvent(gui, 30));
        assertEquals(14, icons(gui, Material.FEATHER));
        // Pressing previous on the first page also changes nothing.
        call(new InventoryClickEvent(gui, 30));
        assertEquals(14, icons(gui, Material.FEATHER));
    }

    @Test
    void firstPageShowsRecordsOlderThanTheWindowWhileTheReportWaits() {
        Player player = dieAfterFalls(2);
        // The records are aged to 120 seconds, and 40 ticks run two clean-ups. They are still
        // kept, because the player has not yet respawned.
        records(player).forEach(record -> record.setStart(Instant.now().minusSeconds(120)));
        server.getScheduler().tick(40);
        call(new PlayerRespawnEvent(player));
        server.getScheduler().tick(1);

        Inventory gui = player.getOpenInventory().getTopInventory();
        assertEquals("§cDeath Analysis (2)", gui.getTitle());
        assertEquals(2, icons(gui, Material.FEATHER));
        // Slot 12 stays empty, so only the two records are laid out.
        assertNull(gui.getItem(12));
    }
}
