/* Stand-in for the Bukkit server API, which can't be had here: the materials FireItem names and a few to try it with. */
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), FIRE(51), NETHERRACK(87), CAULDRON(118), COAL(263), DIAMOND(264),
	IRON_INGOT(265), GOLD_INGOT(266), DIAMOND_SWORD(276), STICK(280), REDSTONE(331), PAPER(339), BOOK(340),
	BLAZE_POWDER(377), ENCHANTED_BOOK(403);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** null when no material has that name. */
	public static Material getMaterial(String name) {
		for (Material m : values())
			if (m.name().equals(name))
				return m;
		return null;
	}
}
