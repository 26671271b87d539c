// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;

	// A stack of one material.
	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}
} // End class ItemStack.
