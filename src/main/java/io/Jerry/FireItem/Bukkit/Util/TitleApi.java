package io.Jerry.FireItem.Bukkit.Util;

import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.entity.Player;

public class TitleApi {

	/**
	 * Sends a raw JSON chat text, click events kept.
	 */
	public static void sendAction(Player p, String json) {
		p.spigot().sendMessage(ComponentSerializer.parse(json));
	}
}
