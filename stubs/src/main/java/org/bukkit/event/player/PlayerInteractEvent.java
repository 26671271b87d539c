// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// A player clicks a block, or the air (the block is null).
public class PlayerInteractEvent extends Event {
	private final Player player;
	private final Block clicked;

	/**
	 * Bukkit's also takes an Action.
	 */
	public PlayerInteractEvent(Player player, Block clicked) {
		this.player = player;
		this.clicked = clicked;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getClickedBlock() {
		return clicked;
	}
} // End class PlayerInteractEvent.
