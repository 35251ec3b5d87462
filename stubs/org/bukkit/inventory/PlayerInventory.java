/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Bukkit;

/** Takes every stack; prints what its owner is given. */
public class PlayerInventory {
	private final String owner;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		for (ItemStack item : items)
			Bukkit.getServer().print("[give] " + owner + " " + item);
		return new HashMap<>();
	}
}
