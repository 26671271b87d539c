// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event;

// Something that happens on the server; every event SpawnProtect handles can be cancelled.
public abstract class Event {
	private boolean cancelled = false;

	// Whether a handler has stopped it happening.
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
} // End class Event.
