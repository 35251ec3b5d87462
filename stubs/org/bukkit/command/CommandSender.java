/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit.command;

public interface CommandSender {
	boolean isOp();

	void sendMessage(String message);
}
