// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.entity;

import org.bukkit.entity.LightningStrike;
import org.bukkit.event.Event;

// Lightning strikes a pig.
public class PigZapEvent extends Event {
	private final LightningStrike lightning;

	public PigZapEvent(LightningStrike lightning) {
		this.lightning = lightning;
	}

	public LightningStrike getLightning() {
		return lightning;
	}
} // End class PigZapEvent.
