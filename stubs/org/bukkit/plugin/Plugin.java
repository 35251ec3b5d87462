/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
	Logger getLogger();

	void saveConfig();
}
