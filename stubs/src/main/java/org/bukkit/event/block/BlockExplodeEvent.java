// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

// A block explodes (a bed in the nether, say).
public class BlockExplodeEvent extends Event {
	private final Block block;

	public BlockExplodeEvent(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
} // End class BlockExplodeEvent.
