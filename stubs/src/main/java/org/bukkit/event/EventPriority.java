// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event;

// Handlers run in this order, LOWEST first.
public enum EventPriority {
	LOWEST, NORMAL
}
