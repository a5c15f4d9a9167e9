/*
 * Drives /nucleushub through Hub's console lines and checks what players and the console are told:
 * the help list, bypass toggling, the menu, setting and saving spawns, reload, and the usage and
 * players-only answers.
 */
package org.torrira.NucleusHub;

import static org.torrira.NucleusHub.Hub.notPrinted;
import static org.torrira.NucleusHub.Hub.printed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {

	@Test
	void bareOrUnknownSubcommandListsTheSubcommands(@TempDir File dir) throws Exception {
		// An unknown subcommand falls back to the bare command, so the help is sent twice and each
		// subcommand's line must appear exactly twice.
		String out = new Hub(dir).run("join Steve", "Steve: /nucleushub", "Steve: /nucleushub foo");
		for (String sub : new String[] { "bypass", "menu", "reload", "setfirstspawn", "setspawn", "spawn" }) {
			Hub.count(out, "[Steve] [NucleusHub] /nucleushub " + sub + " - ", 2);
		}
	}

	@Test
	void bypassTogglesForStaffOnly(@TempDir File dir) throws Exception {
		// Bypass toggles per player, so Admin's second call turns it off again; Steve, who was
		// never opped, gets the no-permission message.
		String out = new Hub(dir).run("op Admin", "join Admin", "join Steve", "Admin: /nucleushub bypass", "Admin: /nucleushub bypass",
				"Steve: /nucleushub bypass");
		printed(out, "[Admin] [NucleusHub] Bypass mode on.", "[Admin] [NucleusHub] Bypass mode off.",
				"[Steve] [NucleusHub] You don't have permission to do that.");
	}

	@Test
	void menuOpensTheServerSelector(@TempDir File dir) throws Exception {
		printed(new Hub(dir).run("join Steve", "Steve: /nucleushub menu"), "[Steve menu] Server Selector, 27 slots",
				"[Steve] [NucleusHub] Opening the server selector...");
	}

	@Test
	void setSpawnsAreSavedAndSpawnTeleportsThere(@TempDir File dir) throws Exception {
		Hub hub = new Hub(dir);
		// The first spawn, with nothing set, gives the not-set message; the spawn is then set in
		// the nether and the first-join spawn in the end, so the later spawn from the overworld
		// lands in the nether.
		String out = hub.run("op Admin", "join Admin", "Admin: /nucleushub spawn", "world Admin world_nether", "Admin: /nucleushub setspawn",
				"world Admin world_the_end", "Admin: /nucleushub setfirstspawn", "world Admin world", "Admin: /nucleushub spawn",
				"who Admin", "join Steve", "Steve: /nucleushub setspawn");
		printed(out, "[Admin] [NucleusHub] No spawn has been set.", "[Admin] [NucleusHub] Spawn set.",
				"[Admin] [NucleusHub] First-join spawn set.", "[who Admin] world_nether 0.5 64.0 0.5",
				"[Steve] [NucleusHub] You don't have permission to do that.");
		String spawn = new String(Files.readAllBytes(new File(hub.dataFolder(), "spawn.yml").toPath()), StandardCharsets.UTF_8);
		// spawn.yml is read as raw text, so the check also pins the key order and two-space indent
		// of each saved section.
		printed(spawn, "spawn:\n  world: world_nether\n  x: 0.5\n  y: 64.0", "first-spawn:\n  world: world_the_end");
	}

	@Test
	void reloadReadsTheEditedFiles(@TempDir File dir) throws Exception {
		Hub hub = new Hub(dir);
		hub.run("op Admin", "join Admin");
		Path messages = new File(hub.dataFolder(), "messages.yml").toPath();
		String text = new String(Files.readAllBytes(messages), StandardCharsets.UTF_8);
		// The file is changed on disk after the start, so the new text only shows if reload reads
		// messages.yml again.
		Files.write(messages, text.replace("Files reloaded.", "All fresh.").getBytes(StandardCharsets.UTF_8));
		printed(hub.run("Admin: /nucleushub reload"), "[Admin] [NucleusHub] All fresh.");
	}

	@Test
	void extraWordsGiveTheUsageAndTheConsoleIsAnswered(@TempDir File dir) throws Exception {
		// The extra word makes the subcommand decline, so Bukkit prints the usage and the spawn
		// never runs; the console line is answered by CommandHandler before any subcommand.
		String out = new Hub(dir).run("join Steve", "Steve: /nucleushub spawn now", "console nucleushub bypass");
		printed(out, "[Steve] Usage: /nucleushub [bypass|menu|reload|setfirstspawn|setspawn|spawn]",
				"[console] [NucleusHub] Only players can use this command.");
		notPrinted(out, "No spawn has been set.");
	}
}
