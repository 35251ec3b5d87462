/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	/** The item entities lying in the world; a removed one leaves the list. */
	public final List<Item> items = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** A block never set is air. */
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z));
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		Item entity = new Item(this, item.clone());
		items.add(entity);
		Bukkit.getServer().print("[item " + entity.number + "] dropped " + item + " at " + location);
		return entity;
	}
}
