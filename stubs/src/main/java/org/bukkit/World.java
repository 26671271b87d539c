// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
	// The world's name, as its folder is called.
	String getName();

	// Where players appear when they join.
	Location getSpawnLocation();

	// The block at these coordinates.
	Block getBlockAt(int x, int y, int z);
}
