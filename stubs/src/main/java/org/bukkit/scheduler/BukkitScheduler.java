// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	// Runs the task once, on the server's thread, after that many ticks (20 a second); returns the task's id.
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
}
