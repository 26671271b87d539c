// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.hanging;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// A player hangs something on a block.
public class HangingPlaceEvent extends Event {
	private final Block block;
	private final Player player;

	public HangingPlaceEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}

	public Block getBlock() {
		return block;
	}

	public Player getPlayer() {
		return player;
	}
} // End class HangingPlaceEvent.
