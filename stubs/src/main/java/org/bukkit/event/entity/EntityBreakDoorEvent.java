// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

// A mob breaks a door.
public class EntityBreakDoorEvent extends Event {
	private final LivingEntity entity;

	public EntityBreakDoorEvent(LivingEntity entity) {
		this.entity = entity;
	}

	public LivingEntity getEntity() {
		return entity;
	}
} // End class EntityBreakDoorEvent.
