package me.amon.qqcontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

class qqControlTest {

	/**
	 * JUnit gives each test its own empty folder, so a config.yml written in one test never
	 * reaches another.
	 */
	@TempDir
	File folder;

	/**
	 * Collects everything the server prints; run clears it first, so each call returns only the
	 * output of its own lines.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	// A stand-in server that loads the plugin from target/classes' plugin.yml, as a server does
	private void start() throws Exception {
		// Autoflush is on and the encoding is UTF-8, which matches how run decodes the bytes.
		server = new Server(folder, new PrintStream(out, true, "UTF-8"));
		server.load(getClass().getClassLoader());
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString("UTF-8");
	}

	/**
	 * Joins the given number of copies, so repeat("a", 3) is "aaa" and a count of 0 gives "".
	 */
	private static String repeat(String line, int times) {
		String all = "";
		for (int i = 0; i < times; i++) {
			all += line;
		}
		return all;
	}

	@Test
	void enablingWritesTheDefaultConfigThatClearChatReads() throws Exception {
		start();
		File config = new File(folder, "qqControl/config.yml");
		// With no config present, enabling writes this default, and clearchat then prints 125
		// blank broadcast lines before its message.
		assertEquals("settings:\n  clearchatspacers: 125\n", new String(Files.readAllBytes(config.toPath()), "UTF-8"));
		assertEquals(repeat("[broadcast]  \n", 125) + "[broadcast] [qqControl] The chat was cleared by CONSOLE\n", run("qqclearchat"));
	}

	@Test
	void enablingKeepsAConfigThatHasSettings() throws Exception {
		File config = new File(folder, "qqControl/config.yml");
		// Files.write does not create parent folders, so they are made first, and the file is
		// written before start so the plugin reads 2 spacers.
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "settings:\n  clearchatspacers: 2\n".getBytes("UTF-8"));
		start();
		// The join line is stripped so that only the command's output is compared.
		assertEquals("[broadcast]  \n[broadcast]  \n[broadcast] [qqControl] The chat was cleared by Steve\n", run("join Steve op", "Steve: /qqclearchat").replace("Steve joined\n", ""));
	}

	@Test
	void forceMakesThePlayerChat() throws Exception {
		start();
		assertEquals("Steve joined\n[broadcast] <Steve> hello world\n[CONSOLE] [qqControl] Steve was forced to chat: \"hello world\"\n",
				run("join Steve", "qqforce Steve hello world"));
	}

	@Test
	void allChatsOnceForEachOnlinePlayer() throws Exception {
		start();
		// <> stands for each online player in turn, so two players give two forced chats and a
		// count of 2; contains is used because the order of players is not fixed.
		String all = run("join Steve op", "join Alex", "Steve: /qqall /qqforce <> hi");
		assertTrue(all.contains("[broadcast] <Steve> hi\n[Steve] [qqControl] Steve was forced to chat: \"hi\"\n"));
		assertTrue(all.contains("[broadcast] <Alex> hi\n[Steve] [qqControl] Alex was forced to chat: \"hi\"\n"));
		assertTrue(all.endsWith("[Steve] [qqControl] The action was executed 2 times.\n"));
	}

	@Test
	void duplicatePutsACopyOfTheItemInHandIntoTheInventory() throws Exception {
		start();
		// The held stack of 5 stays in slot 0 and its copy goes into the first free slot, 1.
		assertEquals("[Steve] [qqControl] DIAMOND was duplicated.\nSteve's inventory:\n  0: DIAMOND x5\n  1: DIAMOND x5\n",
				run("join Steve op", "hold Steve DIAMOND 5", "Steve: /qqduplicate", "look Steve").replace("Steve joined\n", ""));
	}

	@Test
	void enchantMenusEnchantTheItemInHandAtTheChosenLevel() throws Exception {
		start();
		assertTrue(run("join Steve op", "hold Steve IRON_SWORD", "Steve: /qqenchant").contains("[Steve] opens \"Select level\" (45 slots)\n"));
		// Picking level slot 19 opens the type menu, whose slot 4 pane shows the chosen level, 20;
		// slot 42 then adds DAMAGE_ALL at that level, and slot 8 closes the menu.
		String levelChosen = run("click Steve 19");
		assertTrue(levelChosen.startsWith("[Steve] closes \"Select level\"\n[Steve] opens \"Select enchantment type\" (63 slots)\n"));
		assertTrue(levelChosen.contains("\n  4: STAINED_GLASS_PANE x1 \"20\"\n"));
		String enchanted = run("click Steve 42", "look Steve");
		assertTrue(enchanted.contains("[Steve] [qqControl] The enchantment DAMAGE_ALL was added to "));
		assertTrue(enchanted.endsWith("Steve's inventory:\n  0: IRON_SWORD x1 {DAMAGE_ALL=20}\n"));
		assertEquals("[Steve] closes \"Select enchantment type\"\n", run("click Steve 8"));
	}

	@Test
	void enchantMenusIgnoreEmptySlotsAndLeaveCloses() throws Exception {
		start();
		run("join Steve op", "Steve: /qqenchant");
		// A click on an empty menu slot prints nothing at all.
		assertEquals("", run("click Steve 3"));
		assertEquals("[Steve] closes \"Select level\"\n", run("click Steve 8"));
	}

	@Test
	void wrongArgumentsGiveTheMessageAndTheUsage() throws Exception {
		start();
		run("join Steve op");
		// Each refused call prints its reason and then the usage line, because the executor
		// returns false.
		assertEquals("[CONSOLE] [qqControl] You need to enter at least 2 arguments.\n[CONSOLE] /qqforce <player> <message...>\n", run("qqforce Steve"));
		assertEquals("[CONSOLE] [qqControl] The selected player seems to be offline.\n[CONSOLE] /qqforce <player> <message...>\n", run("qqforce Alex hi"));
		assertEquals("[Steve] [qqControl] You need to enter at least 1 argument.\n[Steve] /qqall <message...>\n", run("Steve: /qqall"));
	}

	@Test
	void playerCommandsRefuseTheConsole() throws Exception {
		start();
		assertEquals("[CONSOLE] This command can only be executed by a player.\n", run("qqall hi"));
		assertEquals("[CONSOLE] Only players can execute that command...\n[CONSOLE] /qqduplicate\n", run("qqduplicate"));
		assertEquals("[CONSOLE] Sorry, but this command needs to be executed as a player.\n", run("qqenchant"));
	}

	@Test
	void everyCommandRefusesAPlayerWithoutItsPermission() throws Exception {
		start();
		run("join Alex", "hold Alex DIAMOND");
		// Alex joined without op, so all five commands send the same refusal.
		assertEquals(repeat("[Alex] [qqControl] You don't have permission to use that command!\n", 5),
				run("Alex: /qqforce Alex hi", "Alex: /qqall hi", "Alex: /qqclearchat", "Alex: /qqduplicate", "Alex: /qqenchant"));
	}

	@Test
	void anEmptyHandIsRefused() throws Exception {
		start();
		run("join Steve op");
		assertEquals("[Steve] [qqControl] You don't have anything in your hand...\n", run("Steve: /qqduplicate"));
		// The menus open even with an empty hand; the refusal only comes once an enchantment is
		// picked.
		run("Steve: /qqenchant", "click Steve 11");
		assertTrue(run("click Steve 42").endsWith("[Steve] You don't have anything in your hand...\n"));
	}

	@Test
	void duplicateRefusesAFullInventory() throws Exception {
		start();
		run("join Steve op", "hold Steve DIAMOND");
		// The held diamond and its 35 copies fill 36 slots, so the next call finds no empty slot.
		for (int i = 1; i < 36; i++) {
			run("Steve: /qqduplicate");
		}
		assertEquals("[Steve] [qqControl] Can't duplicate - your inventory is full.\n", run("Steve: /qqduplicate"));
	}
}
