/* Stand-in for the Bukkit server API, which can't be had here: a few enchantments by their 1.8 ids. */
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment(0, "PROTECTION_ENVIRONMENTAL");
	public static final Enchantment DAMAGE_ALL = new Enchantment(16, "DAMAGE_ALL");
	public static final Enchantment KNOCKBACK = new Enchantment(19, "KNOCKBACK");
	public static final Enchantment FIRE_ASPECT = new Enchantment(20, "FIRE_ASPECT");
	public static final Enchantment DURABILITY = new Enchantment(34, "DURABILITY");
	private static final Enchantment[] all = { PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, KNOCKBACK, FIRE_ASPECT, DURABILITY };

	private final int id;
	private final String name;

	private Enchantment(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	/** null for an id it does not know. */
	public static Enchantment getById(int id) {
		for (Enchantment e : all)
			if (e.id == id)
				return e;
		return null;
	}

	@Override
	public String toString() {
		return name;
	}
}
