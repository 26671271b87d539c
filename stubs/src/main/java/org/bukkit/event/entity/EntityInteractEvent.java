// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

// An entity that is not a player triggers a block.
public class EntityInteractEvent extends Event {
	private final Entity entity;

	public EntityInteractEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
} // End class EntityInteractEvent.
