package me.lorrotix.deathanalyzer.util;

import org.bukkit.ChatColor;

final public class Texts {

    private Texts() {
        throw new UnsupportedOperationException("This class cannot be instantiated");
    }

    /**
     * Turns the '&' colour codes of a configured text into the ones the client shows.
     */
    public static String color(String text) {
        // Only an '&' before a colour or format code changes; any other '&' stays.
        return ChatColor.translateAlternateColorCodes('&', text);
    }

}
