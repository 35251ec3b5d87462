/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		return Bukkit.getScheduler().schedule(this, delay, period);
	}

	public BukkitTask runTaskLater(Plugin plugin, long delay) {
		return Bukkit.getScheduler().schedule(this, delay, 0);
	}
}
