// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

public interface PlayerInventory {
	// What the player holds in each hand.
	ItemStack getItemInMainHand();

	ItemStack getItemInOffHand();
}
