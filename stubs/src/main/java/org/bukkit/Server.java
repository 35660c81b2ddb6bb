/*
 * Stand-in for the Minecraft server that hosts plugins: it owns the plugin manager, the services
 * manager and the scheduler, lets players join and quit, and dispatches their commands.
 */
package org.bukkit;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    /**
     * The new server becomes the one that Bukkit's static methods hand on to.
     */
    public Server() {
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Player join(String name, String... permissions) {
        Player player = new Player(name, permissions);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        player.closeInventory();
        pluginManager.callEvent(new PlayerQuitEvent(player));
    }

    /**
     * Runs a command line such as "/deathanalyzer reload" for the sender.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // This strips a leading slash first; Bukkit's dispatchCommand takes the line without one
        // and finds no command with it.
        String[] words = commandLine.replaceFirst("^/", "").trim().split(" +");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return true;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }
}
