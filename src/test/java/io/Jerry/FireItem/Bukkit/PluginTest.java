package io.Jerry.FireItem.Bukkit;

import static org.junit.jupiter.api.Assertions.assertTrue;

import io.Jerry.FireItem.Object.FireItem;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in's jobs, each driven on the stand-in server by typed lines.
 */
public class PluginTest {

	@TempDir
	Path dir;

	@Test
	void listShowsEachRecipeAsAClickableLine() throws Exception {
		StandIn s = new StandIn(dir);
		FireItem FI = new FireItem("Sword", 40, 100, 120, 100, 1);
		FI.Book = StandIn.item("BOOK", 1, null);
		FI.Done = StandIn.item("DIAMOND_SWORD", 1, null);
		s.save("Sword.fi", FI);
		String out = s.run("/fi list");
		assertTrue(out.contains("[Steve] 【Sword】  書 -> 鑽石劍 [設定完成品{/fi setItem Sword}] [取得完成品{/fi getItem Sword}] [取得步驟{/fi step Sword}]"), out);
	}
}
