// Stand-in of the Bukkit API, holding only what HubPlus calls; a real server supplies the real one.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    /**
     * Registers each @EventHandler method of the listener whose one parameter is an event.
     */
    void registerEvents(Listener listener, Plugin plugin);

    /**
     * Runs every registered handler that takes this event, in priority order.
     */
    void callEvent(Event event);
}
