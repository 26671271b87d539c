// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
	// Whether the entity moves and acts by itself.
	boolean hasAI();

	// Sets its health; at 0 it dies.
	void setHealth(double health);
}
