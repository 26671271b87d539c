// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.player;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// A player takes or swaps an armor stand's items.
public class PlayerArmorStandManipulateEvent extends Event {
	private final Player player;
	private final ArmorStand stand;

	public PlayerArmorStandManipulateEvent(Player player, ArmorStand stand) {
		this.player = player;
		this.stand = stand;
	}

	public Player getPlayer() {
		return player;
	}

	public ArmorStand getRightClicked() {
		return stand;
	}
} // End class PlayerArmorStandManipulateEvent.
