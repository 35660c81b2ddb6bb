package me.lorrotix.deathanalyzer.commands;

import com.google.common.collect.Sets;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import me.lorrotix.deathanalyzer.DeathAnalyzer;
import me.lorrotix.deathanalyzer.permissions.Permissions;
import me.lorrotix.deathanalyzer.util.Texts;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;

public class DeathAnalyzerCommand implements CommandExecutor {

    /**
     * Arguments are lowercased before this lookup, so entries here must be lowercase.
     */
    private static final Set<String> VALID_ARGUMENTS = Sets.newHashSet("reload");

    private final DeathAnalyzer deathAnalyzer;


    public DeathAnalyzerCommand(DeathAnalyzer deathAnalyzer) {
        this.deathAnalyzer = deathAnalyzer;
    }


    @Override
    public boolean onCommand(final CommandSender commandSender,
                             final Command command,
                             final String label,
                             final String[] arguments) {
        // The base permission is checked before anything else, so users without it never see the
        // usage text.
        if (!commandSender.hasPermission(Permissions.COMMAND)) {
            commandSender.sendMessage(Texts.color(deathAnalyzer.getConfig().getString("command-no-permission")));
            return true;
        }

        // Any first argument that is not listed, or no argument at all, only shows the usage
        // message.
        if (arguments.length == 0 || !VALID_ARGUMENTS.contains(arguments[0].toLowerCase())) {
            commandSender.sendMessage(Texts.color(deathAnalyzer.getConfig().getString("command-usage")));
            return true;
        }

        switch (arguments[0].toLowerCase()) {
            case "reload": {
                // Reload needs its own permission on top of the base one.
                if (!commandSender.hasPermission(Permissions.RELOAD)) {
                    commandSender.sendMessage(Texts.color(deathAnalyzer.getConfig()
                            .getString("command-no-permission")));
                    return true;
                }

                // The file is read from disk into the configuration object that the damage types
                // hold for their icons, and then written back, so the saved file holds what was
                // just read. A file that can't be read is left as it is.
                try {
                    this.deathAnalyzer.getConfig().load(new File(this.deathAnalyzer.getDataFolder(), "config.yml"));
                } catch (IOException | InvalidConfigurationException e) {
                    throw new IllegalStateException("Could not reload config.yml", e);
                }
                this.deathAnalyzer.saveConfig();

                commandSender.sendMessage(Texts.color(deathAnalyzer.getConfig()
                        .getString("command-reload-successful")));
                break;
            }
        }

        // Reached after a successful reload; the command was handled, so Bukkit prints no usage.
        return true;
    }

}
