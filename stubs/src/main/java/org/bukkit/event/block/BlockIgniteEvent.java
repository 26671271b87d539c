// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// A block catches fire; the player is null when no player lit it.
public class BlockIgniteEvent extends Event {
	private final Block block;
	private final Player player;

	public BlockIgniteEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}

	public Block getBlock() {
		return block;
	}

	public Player getPlayer() {
		return player;
	}
} // End class BlockIgniteEvent.
