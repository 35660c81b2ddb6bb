/*
 * Each time a player with the update-check permission joins, runs an update check for this
 * plugin's resource id. Only when a newer version is reported does it send that player a colored
 * notice naming the version. Other responses are ignored, and clean drops the plugin reference.
 */
package me.lorrotix.deathanalyzer.updater.handler;

import me.lorrotix.deathanalyzer.DeathAnalyzer;
import me.lorrotix.deathanalyzer.permissions.Permissions;
import me.lorrotix.deathanalyzer.updater.UpdateCheck;
import me.lorrotix.deathanalyzer.util.Texts;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class UpdateHandler implements Listener {

    private static final int RESOURCE_ID = 58972;

    private DeathAnalyzer deathAnalyzer;

    public UpdateHandler(DeathAnalyzer deathAnalyzer) {
        this.deathAnalyzer = deathAnalyzer;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (!player.hasPermission(Permissions.CHECK_UPDATE)) {
            return;
        }

        // A new check is built and run on every qualifying join, and the callback captures this
        // player, so the notice goes only to them.
        UpdateCheck.of(this.deathAnalyzer).resourceId(RESOURCE_ID).handleResponse((versionResponse, version) -> {
            switch (versionResponse) {
                case FOUND_NEW:
                    player.sendMessage(Texts.color("&aDeathAnalyzer has been updated to (" + version + "). "
                            + "Download the update at &nhttps://www.spigotmc.org/resources/deathanalyzer.58972/"));
                    break;
                case LATEST:
                case UNAVAILABLE:
                default:
                    break;
            }
        }).check();
    }

    public void clean() {
        this.deathAnalyzer = null;
    }
}
