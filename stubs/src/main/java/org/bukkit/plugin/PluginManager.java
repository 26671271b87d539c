// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	// Has the server hand events to the listener's @EventHandler methods.
	void registerEvents(Listener listener, Plugin plugin);

	// Hands an event to every registered handler that takes it.
	void callEvent(Event event);
}
