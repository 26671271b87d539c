// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

// An entity shoots a bow.
public class EntityShootBowEvent extends Event {
	private final LivingEntity entity;

	public EntityShootBowEvent(LivingEntity entity) {
		this.entity = entity;
	}

	public LivingEntity getEntity() {
		return entity;
	}
} // End class EntityShootBowEvent.
