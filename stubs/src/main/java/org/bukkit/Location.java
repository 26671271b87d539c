// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public class Location {
	private World world;
	private double x, y, z;

	// A place in a world.
	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	} // End Location(World, double, double, double).

	// The world this place is in.
	public World getWorld() {
		return world;
	}

	// The coordinates.
	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}

	// The coordinates of the block this place is in.
	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	// The straight-line distance to another place.
	public double distance(Location other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	} // End distance(Location).
} // End class Location.
