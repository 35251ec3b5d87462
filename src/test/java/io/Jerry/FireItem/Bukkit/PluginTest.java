/*
 * Checks the plug-in end to end: each test writes recipe files through StandIn, then feeds typed
 * lines to a fresh server process and asserts on what it printed. Files in the temporary server
 * folder are the only state that carries from one run call to the next, so a later run can prove
 * what an earlier one saved.
 */
package io.Jerry.FireItem.Bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.Jerry.FireItem.Object.FireItem;
import io.Jerry.FireItem.Object.ItemStep;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in's commands and furnace, each driven on the stand-in server by typed lines.
 */
public class PluginTest {

	/** A furnace at 0 65 0, and the book of "Sword" in hand, right-clicked on it. */
	static final String[] START = { "block 0 63 0 NETHERRACK", "block 0 64 0 FIRE", "block 0 65 0 CAULDRON 3",
			"hold BOOK 1 Sword Book", "right 0 65 0" };

	@TempDir
	Path dir;
	StandIn s;

	@BeforeEach
	void server() {
		s = new StandIn(dir);
	}

	/** Sword: a named book, two diamonds at 40 to 100 degrees, taken from 60, burnt past BurnT. */
	@SuppressWarnings("unchecked")
	void sword(int BurnT, int Chance) throws Exception {
		// Built fresh on each call and written over Sword.fi, so a test can call sword again with
		// another burn limit or chance before its next run.
		FireItem FI = new FireItem("Sword", 40, 60, BurnT, Chance, 1);
		FI.Book = StandIn.item("BOOK", 1, "Sword Book");
		FI.Done = StandIn.item("DIAMOND_SWORD", 1, "聖劍");
		((Map<Integer, Integer>) FI.Done.get("ench")).put(16, 5);
		FI.Step.add(new ItemStep(40, 100, 264, 2, "", FI));
		s.save("Sword.fi", FI);
	}

	String refine(String... lines) throws Exception {
		String[] all = new String[START.length + lines.length];
		System.arraycopy(START, 0, all, 0, START.length);
		System.arraycopy(lines, 0, all, START.length, lines.length);
		return s.run(all);
	}

	@Test
	void enableLoadsEachRecipeAndLogsTheOnesItCannot() throws Exception {
		// Both files carry the recipe name Plain, so one of them is refused; the pattern below
		// accepts either file as the refused one.
		s.save("Plain.fi", new FireItem("Plain", 40, 100, 120, 50, 2));
		s.save("Twin.fi", new FireItem("Plain", 40, 100, 120, 50, 2));
		Files.write(dir.resolve("plugins/FireItem/Bad.fi"), new byte[] { 1, 2, 3 });
		String out = s.run("/fi getBook Plain", "/fi getItem Plain");
		assertTrue(out.matches("(?s).*\\[FireItem\\] INFO 無法載入檔案 (Plain|Twin)\\.fi  已有相同的名稱Plain.*"), out);
		assertTrue(out.contains("[FireItem] INFO 無法開啟檔案 Bad.fi"), out);
		assertTrue(out.contains("[FireItem] INFO 初始化完成"), out);
		// the missing Book and Done became dirt, and the file was saved back with them
		assertEquals(2, out.split("\\[give\\] Steve 1 DIRT", -1).length - 1, out);
		assertTrue(s.run("/fi getItem Plain").contains("[give] Steve 1 DIRT"));
	}

	@Test
	void listShowsEachRecipeAsAClickableLine() throws Exception {
		assertTrue(s.run("/fi list").contains("[Steve] 沒有燒煉品"));
		FireItem FI = new FireItem("Sword", 40, 100, 120, 100, 1);
		// A quote and backslashes in the book name must come through unchanged in the clickable
		// line.
		FI.Book = StandIn.item("BOOK", 1, "Say \"hi\" \\o/");
		// With no name the stack has no meta keys, and the line shows the material's own name 鑽石劍
		// instead.
		FI.Done = StandIn.item("DIAMOND_SWORD", 1, null);
		s.save("Sword.fi", FI);
		String out = s.run("/fi list");
		assertTrue(out.contains("[Steve] 【Sword】  Say \"hi\" \\o/ -> 鑽石劍 [設定完成品{/fi setItem Sword}] [取得完成品{/fi getItem Sword}] [取得步驟{/fi step Sword}]"), out);
	}

	@Test
	void setItemSavesTheHeldStackAndGetItemGivesIt() throws Exception {
		sword(200, 100);
		// In order: give the saved product, store a stack of three named diamonds, try to store an
		// empty hand, then ask for an unknown recipe.
		String out = s.run("/fi getItem Sword", "hold DIAMOND 3 Gem", "/fi setItem Sword", "hold AIR", "/fi setItem Sword",
				"/fi getItem Nope");
		assertTrue(out.contains("[give] Steve 1 DIAMOND_SWORD named 聖劍 enchanted {DAMAGE_ALL=5}"), out);
		assertTrue(out.contains("[Steve] 已設定 Gem 為 Sword的完成品"), out);
		assertTrue(out.contains("[Steve] 手上沒有物品"), out);
		assertTrue(out.contains("[Steve] 沒有此名稱"), out);
		// A new process reads the stored diamonds back; the line break right after Gem shows no
		// enchantment was added to them.
		assertTrue(s.run("/fi getItem Sword").contains("[give] Steve 3 DIAMOND named Gem\n"));
	}

	@Test
	void setBookSavesTheHeldStackAndGetBookGivesIt() throws Exception {
		sword(200, 100);
		String out = s.run("/fi getBook Sword", "hold PAPER 1 Notes", "/fi setBook Sword", "/fi getBook Nope");
		assertTrue(out.contains("[give] Steve 1 BOOK named Sword Book\n"), out);
		assertTrue(out.contains("[Steve] 已設定 Notes 為 Sword的製作書"), out);
		assertTrue(out.contains("[Steve] 沒有此名稱"), out);
		assertTrue(s.run("/fi getBook Sword").contains("[give] Steve 1 PAPER named Notes\n"));
	}

	@Test
	void stepListsTheBookEachStepAndTheTemperatures() throws Exception {
		sword(200, 30);
		s.save("Quick.fi", new FireItem("Quick", 40, 100, 120, 50, 2));
		String out = s.run("/fi step Sword", "/fi step Quick");
		assertTrue(out.contains("[Steve] 按右鍵放下 Sword Book\n[Steve] - 在大約40至100度放下鑽石2個\n"), out);
		assertTrue(out.contains("[Steve] 最後到60度後按左鍵取下完成品\n[Steve] 本物品超過200度就會燒壞\n[Steve] 成功率有30%"), out);
		assertTrue(out.contains("[Steve] 此物品立即成效"), out);
	}

	@Test
	void reloadReadsTheFilesAgainAndTurnSwitchesToEnglishAndBack() throws Exception {
		sword(200, 100);
		// turn answers Done in English, reload then logs the file it reads again, and the second
		// turn answers in Chinese once more.
		String out = s.run("/fi turn", "/fi reload", "/fi getItem Nope", "/fi turn");
		assertTrue(out.contains("[Steve] Done\n[FireItem] INFO -6\nloding file Sword.fi\n"), out);
		assertTrue(out.contains("[Steve] reload complete\n[Steve] no file\n[Steve] 完成"), out);
	}

	@Test
	void helpForAnyOtherArgumentsAndUsageForTheConsole() throws Exception {
		String out = s.run("/fi what", "console fi list");
		assertTrue(out.contains("[Steve] /fi list [執行{/fi list}]\n[Steve] - 開啟燒煉品名單\n"), out);
		assertTrue(out.contains("[Steve] /fi turn\n[Steve] - 轉換語言\n"), out);
		assertTrue(out.contains("[console] /fi [list|"), out);
		assertTrue(Files.exists(dir.resolve("plugins/FireItem/config.yml")));
	}

	@Test
	void refiningTheStepsInOrderGivesTheFinishedProduct() throws Exception {
		sword(200, 100);
		// Wait once before adding the diamonds, then wait 100 so the left click comes after the
		// take temperature of 60 is reached.
		String out = refine("wait 1", "hold DIAMOND 2", "right 0 65 0", "wait 100", "left 0 65 0");
		assertTrue(out.contains("[item 1] dropped 1 BOOK named Sword Book at world 0.0 65.0 0.0"), out);
		assertTrue(out.contains("] 溫度 40℃ | 燒煉進度0%\n"), out);
		assertTrue(out.matches("(?s).*\\] 溫度 4[4-6]℃ \\| 燒煉進度80% \\| 加入了鑽石\n.*"), out);
		assertTrue(out.contains("℃ | 完成\n"), out);
		assertTrue(out.contains("[broadcast] 玩家Steve使用燒煉爐合成聖劍，精煉成功！\n[give] Steve 1 DIAMOND_SWORD named 聖劍 enchanted {DAMAGE_ALL=5}\n"), out);
		assertTrue(out.contains("[hologram Steve的溫度文字(暫存)] deleted\n[item 1] removed"), out);
	}

	@Test
	void eachWayARunFails() throws Exception {
		sword(200, 100);
		assertTrue(refine("hold STONE 2", "right 0 65 0").contains("[broadcast] 玩家Steve使用燒煉爐時放錯材料，精煉失敗！"));
		assertTrue(refine("wait 1", "hold DIAMOND 2", "right 0 65 0", "left 0 65 0").contains("[broadcast] 玩家Steve使用燒煉爐時過早提取材料，精煉失敗！"));
		// Chance 0 lets the run reach its end but fail the roll, and nothing is given.
		sword(200, 0);
		String out = refine("wait 1", "hold DIAMOND 2", "right 0 65 0", "wait 100", "left 0 65 0");
		assertTrue(out.contains("[broadcast] 玩家Steve使用燒煉爐時不夠好運，精煉失敗！"), out);
		assertFalse(out.contains("[give]"), out);
		// A burn limit of 45 is passed during the wait of 60, so the run burns out and cleans up
		// its hologram and dropped book.
		sword(45, 100);
		out = refine("wait 60");
		assertTrue(out.contains("[broadcast] 玩家Steve使用燒煉爐時燒壞了，精煉失敗！\n[hologram Steve的溫度文字(暫存)] deleted\n[item 1] removed"), out);
	}

	/**
	 * A run counts as started when the right click on 0 65 0 drops the book, which prints a
	 * dropped line.
	 */
	boolean starts(String... lines) throws Exception {
		String[] all = Arrays.copyOf(lines, lines.length + 1);
		all[lines.length] = "right 0 65 0";
		return s.run(all).contains("dropped");
	}

	@Test
	void aRunStartsOnlyOnAWholeFurnaceWithTheBook() throws Exception {
		sword(200, 100);
		String n = "block 0 63 0 NETHERRACK", f = "block 0 64 0 FIRE", c = "block 0 65 0 CAULDRON 3", b = "hold BOOK 1 Sword Book";
		assertTrue(starts(n, f, c, b));
		// The failing cases: no netherrack under the fire, a block over the cauldron, a cauldron
		// of level 2 rather than 3, and a book without the recipe's name.
		assertFalse(starts(f, c, b));
		assertFalse(starts(n, f, c, "block 0 66 0 STONE", b));
		assertFalse(starts(n, f, "block 0 65 0 CAULDRON 2", b));
		assertFalse(starts(n, f, c, "hold BOOK"));
	}

	@Test
	void anActiveFurnaceAndItsIconAreKeptUntilTheRunEnds() throws Exception {
		sword(200, 100);
		String out = refine("break 0 65 0", "break 0 64 0", "break 0 63 0", "place 0 64 0 STONE", "pickup", "despawn",
				"break 0 62 0", "left 0 65 0", "break 0 63 0");
		// The six events come cancelled in a row with nothing between them, so the break at 0 62
		// 0, under the furnace, is not among them.
		assertTrue(out.contains("[cancelled] BlockBreakEvent\n[cancelled] BlockBreakEvent\n[cancelled] BlockBreakEvent\n"
				+ "[cancelled] BlockPlaceEvent\n[cancelled] PlayerPickupItemEvent\n[cancelled] ItemDespawnEvent\n[hologram"), out);
		// The last break of the netherrack, after the early left click ended the run, prints
		// nothing, so it is no longer cancelled.
		assertTrue(out.endsWith("精煉失敗！\n[sound] note.bassattack\n[cancelled] PlayerInteractEvent\n"), out);
	}
}
