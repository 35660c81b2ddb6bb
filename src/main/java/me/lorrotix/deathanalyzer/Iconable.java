package me.lorrotix.deathanalyzer;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.util.ItemStacks;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

/**
 * <code>Iconable</code> delineates the functions that can be bestowed upon a
 * <code>me.lorrotix.deathanalyzer.damage.api.DamageApplicable</code> to give it an
 * icon taken from the configuration.
 */
public abstract class Iconable {

    private static final String SECTION = "icons";

    private final FileConfiguration fileConfiguration;

    public Iconable(final FileConfiguration fileConfiguration) {
        this.fileConfiguration = fileConfiguration;
    }


    /**
     * Returns the icon name of this damage type, which is looked up under
     * 'icons' in the configuration.
     *
     * @return the icon name
     */
    @Nonnull
    public abstract String getIconName();


    /**
     * Returns this icon, which can be found in the 'config.yml' under 'icons'.
     *
     * @return this icon
     */
    public ItemStack getIcon() {
        // The path is "icons.<iconName>"; the raw string found there is turned into an item by
        // ItemStacks.as, and a missing key hands null to that call.
        return ItemStacks.as(this.fileConfiguration.getString(SECTION + "." + getIconName())).build();
    }
}
