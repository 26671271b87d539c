// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.weather;

import org.bukkit.entity.LightningStrike;
import org.bukkit.event.Event;

// Lightning strikes.
public class LightningStrikeEvent extends Event {
	private final LightningStrike lightning;

	/**
	 * Bukkit's also takes a World.
	 */
	public LightningStrikeEvent(LightningStrike lightning) {
		this.lightning = lightning;
	}

	public LightningStrike getLightning() {
		return lightning;
	}
} // End class LightningStrikeEvent.
