/* Stand-in for the HolographicDisplays plug-in, which can't be had here: only what FireItem calls. */
package com.gmail.filoghost.holographicdisplays.object;

import java.util.ArrayList;
import java.util.List;

public class NamedHologramManager {
	private static final List<NamedHologram> holograms = new ArrayList<>();

	public static void addHologram(NamedHologram hologram) {
		holograms.add(hologram);
	}

	public static boolean removeHologram(NamedHologram hologram) {
		return holograms.remove(hologram);
	}
}
