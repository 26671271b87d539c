// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND, BAT, COW, CREEPER, ITEM_FRAME, LIGHTNING, PAINTING, PLAYER, TRADER_LLAMA, WANDERING_TRADER, ZOMBIE
}
