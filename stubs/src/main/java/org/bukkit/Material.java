// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public enum Material {
	// Blocks and items MyPlugin names.
	ACACIA_SIGN, ARMOR_STAND, BAMBOO, BEETROOT_SEEDS, BEETROOTS, BIRCH_SIGN, BROWN_MUSHROOM, CACTUS, CAKE, CARROTS,
	CHAIN_COMMAND_BLOCK, COMMAND_BLOCK, COMMAND_BLOCK_MINECART, COMPARATOR, DARK_OAK_SIGN, DEBUG_STICK, DISPENSER, DROPPER,
	FIRE, HOPPER, ITEM_FRAME, JUNGLE_SIGN, KELP_PLANT, LAVA, MELON, MELON_SEEDS, NOTE_BLOCK, OAK_SIGN, PISTON, POTATOES,
	PUMPKIN, PUMPKIN_SEEDS, REPEATER, REPEATING_COMMAND_BLOCK, SPRUCE_SIGN, STICKY_PISTON, STRUCTURE_BLOCK, SUGAR_CANE, TNT,
	WATER, WHEAT, WHEAT_SEEDS,
	// The stand-in world's air and ground.
	AIR, GRASS_BLOCK;

	// Whether a player can eat it: none of these can (food items such as APPLE are not blocks).
	public boolean isEdible() {
		return false;
	}
} // End enum Material.
