// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

// A block spreads into this one.
public class BlockSpreadEvent extends Event {
	private final Block block;

	public BlockSpreadEvent(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
} // End class BlockSpreadEvent.
