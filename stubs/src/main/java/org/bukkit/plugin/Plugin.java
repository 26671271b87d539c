// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin;

// A plugin, as the server's managers know it.
public interface Plugin {
}
