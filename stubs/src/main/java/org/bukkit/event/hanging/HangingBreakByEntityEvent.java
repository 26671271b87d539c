// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.hanging;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Hanging;
import org.bukkit.event.Event;

// An entity, or nothing (the remover is null), breaks a hanging.
public class HangingBreakByEntityEvent extends Event {
	private final Hanging entity;
	private final Entity remover;

	public HangingBreakByEntityEvent(Hanging entity, Entity remover) {
		this.entity = entity;
		this.remover = remover;
	}

	public Hanging getEntity() {
		return entity;
	}

	public Entity getRemover() {
		return remover;
	}
} // End class HangingBreakByEntityEvent.
