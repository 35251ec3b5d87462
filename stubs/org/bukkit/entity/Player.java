/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Messages, sounds and flattened chat components only reach the host's printed output, playSound
 * ignores location, volume and pitch, and getLocation returns one shared Location that callers can
 * change, where Bukkit returns a fresh copy.
 */
public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final Location location;
	private final PlayerInventory inventory;
	private ItemStack hand;

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
		this.inventory = new PlayerInventory(name);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		for (String line : message.split("\n"))
			Bukkit.getServer().print("[" + name + "] " + line);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** An empty hand holds air. */
	public ItemStack getItemInHand() {
		return hand == null ? new ItemStack(Material.AIR) : hand;
	}

	public void setItemInHand(ItemStack item) {
		hand = item;
	}

	public void playSound(Location location, String sound, float volume, float pitch) {
		Bukkit.getServer().print("[sound] " + sound);
	}

	public Location getLocation() {
		return location;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		/** Prints the text, each click command in braces after the text it sits on. */
		public void sendMessage(BaseComponent... components) {
			StringBuilder line = new StringBuilder();
			for (BaseComponent c : components)
				append(c, line);
			Player.this.sendMessage(line.toString());
		}

		private void append(BaseComponent c, StringBuilder line) {
			if (c instanceof TextComponent)
				line.append(((TextComponent) c).getText());
			if (c.getClickEvent() != null)
				line.append("{").append(c.getClickEvent().getValue()).append("}");
			if (c.getExtra() != null)
				for (BaseComponent e : c.getExtra())
					append(e, line);
		}
	}
}
