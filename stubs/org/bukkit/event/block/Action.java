/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
