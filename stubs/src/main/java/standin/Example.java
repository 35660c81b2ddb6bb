/*
 * The start: a short example that does a server's part for the built plugin jar, on the stand-in
 * server. A player joins, takes three hits, dies, respawns, looks at the report GUI, reloads the
 * plugin's configuration, and the plugin is disabled; it prints what the player sees.
 * Usage: Example <plugin jar>
 */
package standin;

import java.io.File;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Arrow;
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
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Points the plugin's update check at a loopback server that answers 99.0 for resource 58972, by
 * setting the deathanalyzer.update-url property before the jar loads. Scheduler calls follow the
 * steps so that work the plugin schedules runs before its output is read: awaitAsyncTasks then a
 * tick after joining, a tick before reading the GUI, and five ticks after closing it.
 */
public final class Example {

    private Example() {
    }

    public static void main(String[] args) throws Exception {
        UpdateServer updateServer = new UpdateServer(0, Collections.singletonMap("58972", "99.0"));
        System.setProperty("deathanalyzer.update-url", updateServer.getUrl());

        Server server = new Server();
        PluginManager pluginManager = server.getPluginManager();
        JavaPlugin plugin = pluginManager.loadPlugin(new File(args[0]));
        System.out.println("Enabled " + plugin.getDescription().getName() + " " + plugin.getDescription().getVersion()
                + ", data folder " + plugin.getDataFolder());

        Player player = server.join("Steve", "deathanalyzer.command", "deathanalyzer.reload", "deathanalyzer.checkupdate");
        server.getScheduler().awaitAsyncTasks();
        server.getScheduler().tick(1);

        pluginManager.callEvent(new EntityDamageEvent(player, DamageCause.FALL, 7));
        pluginManager.callEvent(new EntityDamageByEntityEvent(new Creature("Zombie"), player, DamageCause.ENTITY_ATTACK, 5));
        pluginManager.callEvent(new EntityDamageByEntityEvent(new Arrow(new Creature("Skeleton")), player, DamageCause.PROJECTILE, 8));
        pluginManager.callEvent(new PlayerDeathEvent(player));
        pluginManager.callEvent(new PlayerRespawnEvent(player));
        server.getScheduler().tick(1);

        Inventory gui = player.getOpenInventory().getTopInventory();
        System.out.println("GUI open: " + gui.getTitle());
        for (int slot = 0; slot < gui.getSize(); slot++) {
            ItemStack item = gui.getItem(slot);
            if (item != null && item.getType() != Material.STAINED_GLASS_PANE) {
                System.out.println("  slot " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName()
                        + (item.getItemMeta().getLore() == null ? "" : " " + item.getItemMeta().getLore()));
            }
        }
        InventoryClickEvent click = new InventoryClickEvent(gui, 32);
        pluginManager.callEvent(click);
        System.out.println("Clicked the next-page button; click cancelled: " + click.isCancelled()
                + ", slot 10 now: " + gui.getItem(10).getItemMeta().getDisplayName());
        player.closeInventory();
        server.getScheduler().tick(5);

        System.out.println("Steve: /deathanalyzer reload");
        server.dispatchCommand(player, "/deathanalyzer reload");

        pluginManager.disablePlugin(plugin);
        System.out.println("Disabled " + plugin.getDescription().getName());
        updateServer.stop();
    }
}
