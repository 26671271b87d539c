// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.entity;

import java.util.Collection;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

// A splash potion lands on these entities.
public class PotionSplashEvent extends Event {
	private final Collection<LivingEntity> affected;

	public PotionSplashEvent(Collection<LivingEntity> affected) {
		this.affected = affected;
	}

	public Collection<LivingEntity> getAffectedEntities() {
		return affected;
	}
} // End class PotionSplashEvent.
