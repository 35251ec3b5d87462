/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit;

import java.io.PrintStream;

import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ItemFactory itemFactory = new ItemFactory();
	private final World world;
	private final PrintStream out;

	/** One world; every line it prints goes to out, colour codes left out. */
	public Server(String worldName, PrintStream out) {
		this.world = new World(worldName);
		this.out = out;
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ItemFactory getItemFactory() {
		return itemFactory;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public void print(String line) {
		out.println(line.replaceAll("(?i)\u00a7[0-9a-fk-or]", ""));
		out.flush();
	}
}
