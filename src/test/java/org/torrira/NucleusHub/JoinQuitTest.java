/*
 * Checks joining and quitting: items, health, game mode and held slot on join, the first-join and
 * later spawns, messages, titles, action bar and tab list, display names put in as they are, and
 * the quit broadcast with bypass cleared.
 */
package org.torrira.NucleusHub;

import static org.torrira.NucleusHub.Hub.count;
import static org.torrira.NucleusHub.Hub.notPrinted;
import static org.torrira.NucleusHub.Hub.printed;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JoinQuitTest {

	@Test
	void joinGivesTheActiveItemsHealthGameModeAndSlot(@TempDir File dir) throws Exception {
		// The book is switched off to show an inactive item is not given; max-health goes to 30
		// while health stays 20, giving 20.0/30.0.
		Hub.edit(dir, "joinitems.yml", "book:\n  active: true", "book:\n  active: false");
		Hub.edit(dir, "config.yml", "max-health: 20", "max-health: 30");
		String out = new Hub(dir).run("join Steve", "inv Steve", "who Steve");
		printed(out, "[inv Steve] held slot 4",
				"slot 0: BOW name=Teleport Bow, lore=[Shoot to travel where the arrow lands], enchants={ARROW_INFINITE=10}, flags=[HIDE_ENCHANTS, HIDE_UNBREAKABLE], unbreakable=true",
				"slot 1: DIAMOND_SWORD name=PvP Sword, lore=[Hold it to fight other sword holders], enchants={DAMAGE_ALL=1}, flags=[HIDE_UNBREAKABLE], unbreakable=true",
				"slot 4: COMPASS name=Server Selector", "slot 7: INK_SACK:10 name=Hide players", "slot 8: ARROW name=Teleport Arrow",
				"health 20.0/30.0, food 20, ADVENTURE");
		notPrinted(out, "WRITTEN_BOOK");
	}

	@Test
	void firstJoinGoesToTheFirstSpawnAndLaterOnesToTheSpawnAndStaffAreWarnedWhileOneIsMissing(@TempDir File dir) throws Exception {
		Hub hub = new Hub(dir);
		// Only Admin, an op, is warned that a join teleport has no spawn set; Bob is not.
		String out = hub.run("op Admin", "join Admin", "join Bob");
		printed(out, "[Admin] [NucleusHub] A join teleport is on but its spawn is not set");
		notPrinted(out, "[Bob] [NucleusHub] A join teleport");
		// With both spawns set, Steve's first join lands at the first-join spawn in the nether,
		// his rejoin at the spawn in the end, and Admin's rejoin brings no warning.
		out = hub.run("world Admin world_nether", "Admin: /nucleushub setfirstspawn", "world Admin world_the_end", "Admin: /nucleushub setspawn",
				"join Steve", "who Steve", "quit Steve", "join Steve", "who Steve", "quit Admin", "join Admin");
		printed(out, "[who Steve] world_nether", "[who Steve] world_the_end");
		notPrinted(out, "A join teleport");
	}

	@Test
	void firstAndLaterJoinsGetTheirOwnMessagesTitlesActionBarAndTab(@TempDir File dir) throws Exception {
		Hub hub = new Hub(dir);
		// Waiting 200 ticks outlasts the 100-tick action bar duration, so every resend is counted.
		String out = hub.run("join Steve", "wait 200");
		printed(out, "[broadcast] Steve joined the hub for the first time!", "[Steve] Welcome to the hub, Steve!\n[Steve] Use the compass",
				"[Steve title] Welcome Steve (fade in 10, stay 70, fade out 20)\n[Steve subtitle] Enjoy your stay",
				"[Steve tab header] NucleusHub\n[Steve tab footer] Welcome, Steve");
		// Duration 100 ticks: sent at once, then after 40 and 80 ticks.
		count(out, "[Steve actionbar] Welcome to the hub, Steve!", 3);
		// The rejoin gets the returning-player texts and none of the first-join ones.
		out = hub.run("quit Steve", "join Steve");
		printed(out, "[broadcast] Steve joined the hub", "[Steve] Welcome back, Steve!", "[Steve title] Welcome back (",
				"[Steve subtitle] Steve", "[Steve actionbar] Welcome back, Steve!");
		notPrinted(out, "first time", "Welcome to the hub");
	}

	@Test
	void displayNameGoesInAsItIs(@TempDir File dir) throws Exception {
		// '$' and '\' are special in Java regex replacement strings, so this checks that the name
		// goes in literally in both welcomes.
		String out = new Hub(dir, server -> server.player("Steve").setDisplayName("$teve\\")).run("join Steve", "quit Steve", "join Steve");
		printed(out, "[Steve] Welcome to the hub, $teve\\!", "[Steve] Welcome back, $teve\\!");
	}

	@Test
	void titleWithoutSubIsTheTitleAlone(@TempDir File dir) throws Exception {
		// The default title "Welcome %name%%sub&7Enjoy your stay" splits at %sub into title and
		// subtitle; without %sub the whole text is the title and no subtitle is sent.
		Hub.edit(dir, "config.yml", "\"&bWelcome %name%%sub&7Enjoy your stay\"", "\"Hi %name%\"");
		String out = new Hub(dir).run("join Steve");
		printed(out, "[Steve title] Hi Steve (");
		notPrinted(out, "subtitle");
	}

	@Test
	void quitBroadcastsAndClearsBypass(@TempDir File dir) throws Exception {
		// Bypass lets Admin break a block; after quitting and rejoining, the same break is
		// cancelled, so quitting clears bypass.
		String out = new Hub(dir).run("op Admin", "join Admin", "Admin: /nucleushub bypass", "break Admin", "quit Admin", "join Admin",
				"break Admin");
		printed(out, "[broadcast] Admin left the hub", "[break Admin] allowed", "[break Admin] cancelled");
	}
}
