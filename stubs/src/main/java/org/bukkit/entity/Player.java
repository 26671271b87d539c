// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends LivingEntity {
	// What the player carries and holds.
	PlayerInventory getInventory();

	// Shows particles to this player only.
	void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);
}
