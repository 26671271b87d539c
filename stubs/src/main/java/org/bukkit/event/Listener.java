// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event;

// Marks a class whose @EventHandler methods the server calls.
public interface Listener {
}
