/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit.event;

public interface Listener {
}
