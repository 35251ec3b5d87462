/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit.material;

public class MaterialData {
	private final byte data;

	public MaterialData(byte data) {
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}
