/*
 * Holds a block's world name and integer coordinates and can turn them back into a Location;
 * equals and hashCode both go through the comma-joined toString, so two values match when all four
 * parts match.
 */
package io.Jerry.FireItem.Bukkit.Util;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;

/**
 * A block position: world name and block coordinates, compared by value.
 */
public class Vactor {
	public String w;
	public int x, y, z;

	public Vactor(Block b) {
		this(b.getWorld().getName(), b.getX(), b.getY(), b.getZ());
	}

	public Vactor(String w, int x, int y, int z) {
		this.w = w;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location getLocation() {
		return new Location(Bukkit.getWorld(w), x, y, z);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vactor && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return w + "," + x + "," + y + "," + z;
	}
}
