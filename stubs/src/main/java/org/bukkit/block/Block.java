// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {
	// What the block is made of.
	Material getType();

	// The block's corner: its smallest x, y and z.
	Location getLocation();
}
