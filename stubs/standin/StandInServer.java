/*
 * Stand-in for the Minecraft (Bukkit) server, which can't be had here. It plays the host's part and
 * no more: it loads the plug-in that plugin.yml names, then takes one action a line from standard
 * input, played by the operator Steve in world "world", until "stop" or the end of input.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike a real server, a break turns the block to air with no drops, pickup gives Steve every
 * dropped item in the world at once wherever it lies, despawn hits all of them together, and wait
 * runs the given number of scheduler ticks at once instead of in real time; events go only to the
 * one plug-in's handlers, and a malformed action line is printed back with its exception rather
 * than stopping the loop.
 */
public class StandInServer {
	private final Server server = new Server("world", System.out);
	private final World world = server.getWorld("world");
	private final Player steve = new Player("Steve", true, new Location(world, 0, 64, 0));
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		public boolean isOp() {
			return true;
		}

		public void sendMessage(String message) {
			server.print("[console] " + message);
		}
	};

	public static void main(String[] args) throws Exception {
		new StandInServer().run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	@SuppressWarnings("unchecked")
	void run(BufferedReader in) throws Exception {
		new File("plugins").mkdirs();
		Map<String, Object> yml;
		try (InputStream s = StandInServer.class.getResourceAsStream("/plugin.yml")) {
			yml = new Yaml().load(s);
		}
		String name = (String) yml.get("name");
		Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) yml.get("commands");
		for (String c : cmds.keySet())
			commands.put(c, new PluginCommand(String.valueOf(cmds.get(c).get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, name, commands);
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if (!line.trim().isEmpty())
				act(line.trim());
		}
		plugin.onDisable();
	}

	private void act(String line) {
		String[] w = line.split(" +");
		try {
			if (line.startsWith("/"))
				command(steve, w[0].substring(1), w);
			else if (w[0].equals("console"))
				command(console, w[1], Arrays.copyOfRange(w, 1, w.length));
			else if (w[0].equals("block")) {
				Block b = block(w);
				b.setType(Material.valueOf(w[4]));
				b.setData(w.length > 5 ? Byte.parseByte(w[5]) : 0);
			} else if (w[0].equals("hold"))
				steve.setItemInHand(stack(w));
			else if (w[0].equals("right") || w[0].equals("left"))
				call(new PlayerInteractEvent(steve, w[0].equals("right") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK, block(w)));
			else if (w[0].equals("break")) {
				if (!call(new BlockBreakEvent(block(w))))
					block(w).setType(Material.AIR);
			} else if (w[0].equals("place")) {
				if (!call(new BlockPlaceEvent(block(w))))
					block(w).setType(Material.valueOf(w[4]));
			} else if (w[0].equals("pickup") || w[0].equals("despawn")) {
				boolean pickup = w[0].equals("pickup");
				for (Item i : new ArrayList<>(world.items)) {
					if (!call(pickup ? new PlayerPickupItemEvent(i) : new ItemDespawnEvent(i))) {
						i.remove();
						if (pickup)
							steve.getInventory().addItem(i.getItemStack());
					}
				}
			} else if (w[0].equals("wait"))
				for (int t = Integer.parseInt(w[1]); t > 0; t--)
					server.getScheduler().tick();
			else
				server.print("? " + line);
		} catch (RuntimeException e) {
			server.print("? " + line + " (" + e + ")");
		}
	}

	private void command(CommandSender sender, String label, String[] w) {
		PluginCommand c = commands.get(label.toLowerCase());
		if (c == null)
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else
			c.execute(sender, label, Arrays.copyOfRange(w, 1, w.length));
	}

	private Block block(String[] w) {
		return world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
	}

	/** hold MATERIAL [AMOUNT] [NAME]: AIR empties the hand. */
	private ItemStack stack(String[] w) {
		Material m = Material.valueOf(w[1]);
		if (m == Material.AIR)
			return null;
		ItemStack i = new ItemStack(m);
		if (w.length > 2)
			i.setAmount(Integer.parseInt(w[2]));
		if (w.length > 3) {
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(String.join(" ", Arrays.copyOfRange(w, 3, w.length)));
			i.setItemMeta(meta);
		}
		return i;
	}

	/** Returns whether the plug-in cancelled the event, and says so. */
	private boolean call(Event e) {
		server.getPluginManager().callEvent(e);
		if (e.isCancelled())
			server.print("[cancelled] " + e.getClass().getSimpleName());
		return e.isCancelled();
	}
}
