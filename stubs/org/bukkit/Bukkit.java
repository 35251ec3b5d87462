/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit;

import org.bukkit.inventory.ItemFactory;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	public static void setServer(Server s) {
		server = s;
	}

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static int broadcastMessage(String message) {
		server.print("[broadcast] " + message);
		return 1;
	}

	public static ItemFactory getItemFactory() {
		return server.getItemFactory();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}
}
