/* Stand-in for Bukkit's ServicesManager: plugins provide services that other plugins load. */
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class ServicesManager {

    private final List<Registration> registrations = new ArrayList<>();

    public <T> void register(Class<T> service, T provider, JavaPlugin plugin, ServicePriority priority) {
        // Unlike Bukkit, no ServiceRegisterEvent is called.
        registrations.add(new Registration(service, provider, plugin, priority));
    }

    /**
     * The provider of the service with the highest priority, or null when none is registered.
     */
    public <T> T load(Class<T> service) {
        Registration best = null;
        for (Registration registration : registrations) {
            if (registration.service == service
                    && (best == null || registration.priority.compareTo(best.priority) > 0)) {
                best = registration;
            }
        }
        return best == null ? null : service.cast(best.provider);
    }

    public void unregisterAll(JavaPlugin plugin) {
        // Unlike Bukkit, no ServiceUnregisterEvent is called for the removed providers.
        registrations.removeIf(registration -> registration.plugin == plugin);
    }

    private static final class Registration {
        private final Class<?> service;
        private final Object provider;
        private final JavaPlugin plugin;
        private final ServicePriority priority;

        private Registration(Class<?> service, Object provider, JavaPlugin plugin, ServicePriority priority) {
            this.service = service;
            this.provider = provider;
            this.plugin = plugin;
            this.priority = priority;
        }
    }
}
