// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import java.util.List;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	// Hands events to the plugins' listeners.
	PluginManager getPluginManager();

	// The world of that name, or null.
	World getWorld(String name);

	// The worlds, in the order they were loaded.
	List<World> getWorlds();

	// The server's own spawn protection radius.
	int getSpawnRadius();

	void setSpawnRadius(int value);

	// Runs the plugins' tasks.
	BukkitScheduler getScheduler();
}
