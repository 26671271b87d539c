// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
	// Where the entity is.
	Location getLocation();

	// What kind of entity it is.
	EntityType getType();
}
