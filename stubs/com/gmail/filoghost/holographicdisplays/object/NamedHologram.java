/* Stand-in for the HolographicDisplays plug-in, which can't be had here: a hologram prints its lines when refreshed. */
package com.gmail.filoghost.holographicdisplays.object;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class NamedHologram {
	private final String name;
	private final Location location;
	private final List<String> lines = new ArrayList<>();

	public NamedHologram(Location location, String name) {
		this.location = location;
		this.name = name;
	}

	public void appendTextLine(String text) {
		lines.add(text);
	}

	public void setLine(int index, String text) {
		lines.set(index, text);
	}

	public void removeLine(int index) {
		lines.remove(index);
	}

	public int getLinesLength() {
		return lines.size();
	}

	/**
	 * Only prints its lines here; HolographicDisplays instead updates the hologram's entities in
	 * the world.
	 */
	public void refreshAll() {
		Bukkit.getServer().print("[hologram " + name + " at " + location + "] " + String.join(" | ", lines));
	}

	public void delete() {
		if (NamedHologramManager.removeHologram(this))
			Bukkit.getServer().print("[hologram " + name + "] deleted");
	}
}
