/*
 * Stand-in for Bukkit's PluginManager: loads plugins from their plugin.yml, enables and disables
 * them, and delivers events to the @EventHandler methods of registered listeners.
 */
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<RegisteredHandler> handlers = new CopyOnWriteArrayList<>();

    /**
     * Loads the plugin from a jar or a classes folder, gives it the data folder
     * &lt;folder of the jar&gt;/&lt;name&gt; and enables it.
     */
    public JavaPlugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
        URLClassLoader classLoader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
        URL pluginYml = classLoader.findResource("plugin.yml");
        if (pluginYml == null) {
            throw new IOException(file + " holds no plugin.yml");
        }
        PluginDescriptionFile description;
        try (InputStream stream = pluginYml.openStream()) {
            description = new PluginDescriptionFile(stream);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, classLoader).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(file.getAbsoluteFile().getParentFile(), description.getName()), classLoader);
        plugins.add(plugin);
        // Bukkit's loadPlugin leaves enabling to enablePlugin; this stub enables at once.
        plugin.onEnable();
        return plugin;
    }

    /**
     * Calls onDisable, then cancels the plugin's tasks and drops its listeners and services.
     */
    public void disablePlugin(JavaPlugin plugin) {
        plugin.onDisable();
        Bukkit.getScheduler().cancelTasks(plugin);
        Bukkit.getServicesManager().unregisterAll(plugin);
        handlers.removeIf(handler -> handler.plugin == plugin);
        // Bukkit keeps a disabled plugin listed; here it drops out of getPlugins.
        plugins.remove(plugin);
    }

    public List<JavaPlugin> getPlugins() {
        return new ArrayList<>(plugins);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only public methods are found; Bukkit also takes non-public ones declared in the class.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new RegisteredHandler(listener, method, plugin));
            }
        }
        // A stable sort, so handlers of one priority keep the order in which they came.
        handlers.sort(Comparator.comparing(handler -> handler.annotation.priority()));
    }

    public void unregisterEvents(Listener listener) {
        handlers.removeIf(handler -> handler.listener == listener);
    }

    /**
     * Calls every handler whose parameter accepts the event, from the lowest priority to MONITOR,
     * except those that ignore an event that is cancelled by then; a handler that throws is
     * reported and the others still run, as on a server.
     */
    public void callEvent(Event event) {
        for (RegisteredHandler handler : handlers) {
            if (handler.method.getParameterTypes()[0].isInstance(event)
                    && !(handler.annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled())) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to "
                            + handler.plugin.getDescription().getName());
                    e.printStackTrace();
                }
            }
        }
    }

    private static final class RegisteredHandler {
        private final Listener listener;
        private final Method method;
        private final JavaPlugin plugin;
        private final EventHandler annotation;

        private RegisteredHandler(Listener listener, Method method, JavaPlugin plugin) {
            this.listener = listener;
            this.method = method;
            this.plugin = plugin;
            this.annotation = method.getAnnotation(EventHandler.class);
        }
    }
}
