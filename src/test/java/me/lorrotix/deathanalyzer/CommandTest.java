/*
 * Drives the /deathanalyzer command through the server's dispatcher and checks the chat lines and
 * config effects that follow. The base permission gates any use, reload needs a second permission
 * of its own, and reload reads config.yml again from the data folder.
 */
package me.lorrotix.deathanalyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import me.lorrotix.deathanalyzer.damage.api.type.standard.environment.FallDamage;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandTest extends PluginTest {

    /**
     * Colour codes are already turned into the section sign here, since that is how the player
     * receives the text.
     */
    private static final String NO_PERMISSION = "§cYou do not have permission to do that.";
    private static final String USAGE = "§7Usage: §e/deathanalyzer reload";

    @Test
    void withoutPermissionOnlyTheNoPermissionText() {
        Player player = server.join("Steve");
        server.dispatchCommand(player, "/deathanalyzer reload");

        assertEquals(Arrays.asList(NO_PERMISSION), player.getMessages());
    }

    @Test
    void noOrUnknownArgumentGivesTheUsage() {
        Player player = server.join("Steve", "deathanalyzer.command");
        server.dispatchCommand(player, "/deathanalyzer");
        // An argument other than reload is answered like no argument at all, so two usage lines
        // arrive.
        server.dispatchCommand(player, "/deathanalyzer help");

        assertEquals(Arrays.asList(USAGE, USAGE), player.getMessages());
    }

    @Test
    void reloadNeedsItsOwnPermission() {
        Player player = server.join("Steve", "deathanalyzer.command");
        server.dispatchCommand(player, "/deathanalyzer reload");

        assertEquals(Arrays.asList(NO_PERMISSION), player.getMessages());
    }

    @Test
    void reloadRereadsTheConfigFromDiskAndAnswersSuccessOnly() throws Exception {
        Player player = server.join("Steve", "deathanalyzer.command", "deathanalyzer.reload");
        // This edit changes the reload message in config.yml, and it is the only line expected
        // back, so a successful reload sends nothing else.
        writeConfig("&aDeathAnalyzer has been reloaded.", "&aReloaded from disk.");
        writeConfig("fall-damage: FEATHER", "fall-damage: ANVIL");
        // Upper case RELOAD is expected to work, so the argument must be matched without regard to
        // case.
        server.dispatchCommand(player, "/deathanalyzer RELOAD");

        assertEquals(Arrays.asList("§aReloaded from disk."), player.getMessages());
        // The fall-damage icon turning into ANVIL shows that the reload rebuilds the registry's
        // icons from the file on disk, not just the messages.
        assertEquals(Material.ANVIL, plugin.getDamageApplicableRegistry().getDamageApplicables().stream()
                .filter(FallDamage.class::isInstance).findFirst().get().getIcon().getType());
    }
}
