/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemFactory {
	/** null counts as an empty meta. */
	public boolean equals(ItemMeta meta1, ItemMeta meta2) {
		ItemMeta a = meta1 == null ? new ItemMeta() : meta1;
		ItemMeta b = meta2 == null ? new ItemMeta() : meta2;
		return a.equals(b);
	}
}
