/* Stand-in for Bukkit's Event: what PluginManager.callEvent delivers. */
package org.bukkit.event;

public abstract class Event {
}
