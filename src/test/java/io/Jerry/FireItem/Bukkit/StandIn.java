package io.Jerry.FireItem.Bukkit;

import io.Jerry.FireItem.Object.FireItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the plug-in on the stand-in server in a server folder of its own, as a user types lines to
 * it, and writes recipes there as the editor saves them.
 */
public class StandIn {
	public final Path dir;

	public StandIn(Path dir) {
		this.dir = dir;
		new File(dir.toFile(), "plugins/FireItem").mkdirs();
	}

	/** The lines typed, one a line; what the server printed. */
	public String run(String... lines) throws Exception {
		Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "standin.StandInServer")
				.directory(dir.toFile()).redirectErrorStream(true).start();
		p.getOutputStream().write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
		p.getOutputStream().close();
		String out = new String(readAll(p), StandardCharsets.UTF_8);
		p.waitFor();
		return out;
	}

	private static byte[] readAll(Process p) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = p.getInputStream().read(buf)) > 0;)
			b.write(buf, 0, n);
		return b.toByteArray();
	}

	/** A stack as Items.serialize writes it; a name adds the meta keys. */
	public static Map<String, Object> item(String type, int amount, String name) {
		Map<String, Object> m = new HashMap<>();
		m.put("type", type);
		m.put("damage", (short) 0);
		m.put("amount", amount);
		if (name != null) {
			m.put("name", name);
			m.put("lore", null);
			m.put("ench", new HashMap<Integer, Integer>());
			m.put("data", (byte) 0);
		}
		return m;
	}

	/** Saves the recipe as plugins/FireItem/FILE. */
	public void save(String file, FireItem FI) throws Exception {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir.toFile(), "plugins/FireItem/" + file)))) {
			out.writeObject(FI);
		}
	}
}
