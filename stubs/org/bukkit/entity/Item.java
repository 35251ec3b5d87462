/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/** A dropped item entity, numbered in the order dropped. */
public class Item {
	private static int count = 0;
	public final int number = ++count;
	private final UUID id = UUID.randomUUID();
	private final World world;
	private final ItemStack stack;

	public Item(World world, ItemStack stack) {
		this.world = world;
		this.stack = stack;
	}

	public UUID getUniqueId() {
		return id;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	public boolean teleport(Location location) {
		Bukkit.getServer().print("[item " + number + "] moved to " + location);
		return true;
	}

	/** Removing an item already gone does nothing. */
	public void remove() {
		if (world.items.remove(this))
			Bukkit.getServer().print("[item " + number + "] removed");
	}
}
