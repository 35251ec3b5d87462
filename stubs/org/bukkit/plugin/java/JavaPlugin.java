/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/**
 * Log records go only to the host's printed output as level and raw message, and saveConfig writes
 * no settings, where Bukkit saves the plug-in's loaded configuration.
 */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private String name;
	private Map<String, PluginCommand> commands;
	private Logger logger;

	/** Called by the host before onEnable. */
	public final void init(Server server, String name, Map<String, PluginCommand> commands) {
		this.server = server;
		this.name = name;
		this.commands = commands;
		logger = Logger.getLogger(name);
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord r) {
				server.print("[" + name + "] " + r.getLevel() + " " + r.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	/** Writes the (empty) config to plugins/NAME/config.yml. */
	@Override
	public void saveConfig() {
		File file = new File("plugins/" + name, "config.yml");
		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException e) {
			logger.severe("Could not save config to " + file + ": " + e);
		}
	}
}
