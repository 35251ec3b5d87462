/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit.command;

public class Command {
	private final String usage;

	public Command(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}
}
