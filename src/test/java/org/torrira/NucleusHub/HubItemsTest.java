/*
 * Exercises the hub items through console lines: the teleport bow, the selector menu and its entry
 * commands, the player hider and the pvp sword with its armour, plus listeners that cancel the
 * plugin's own events.
 */
package org.torrira.NucleusHub;

import static org.torrira.NucleusHub.Hub.notPrinted;
import static org.torrira.NucleusHub.Hub.printed;

import java.io.File;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.torrira.NucleusHub.events.ServerListOpenEvent;
import org.torrira.NucleusHub.events.TpBowTeleportEvent;

class HubItemsTest {

	/**
	 * Cancels both plugin events; the setup hook registers it before the plugin enables.
	 */
	public static class Cancelling implements Listener {

		@EventHandler
		public void onTeleport(TpBowTeleportEvent e) {
			e.setCancelled(true);
		}

		@EventHandler
		public void onOpen(ServerListOpenEvent e) {
			e.setCancelled(true);
		}
	}

	@Test
	void teleportBowMovesItsShooterOnly(@TempDir File dir) throws Exception {
		// The first two shots from slot 0, the bow, move Steve to where each arrow lands, last to
		// 0 64 0; with slot 4, the compass, held, the third arrow stays and he does not move.
		String out = new Hub(dir).run("join Steve", "join Alex", "slot Steve 0", "shoot Steve 10 70 -20", "who Steve", "shoot Steve 0 64 0",
				"slot Steve 4", "shoot Steve 30 64 30", "who Steve");
		printed(out, "[Alex sound] ENTITY_ENDERMEN_TELEPORT at world 10.0 70.0 -20.0", "[Steve effect] MOBSPAWNER_FLAMES at world 10.0 70.0",
				"[Steve effect] PARTICLE_SMOKE", "[arrow Steve] removed", "[who Steve] world 10.0 70.0 -20.0",
				"[arrow Steve] stays at world 30.0 64.0 30.0", "[who Steve] world 0.0 64.0 0.0");
	}

	@Test
	void cancelledEventsKeepThePlayerAndTheMenuShut(@TempDir File dir) throws Exception {
		// With both events cancelled, using the selector and shooting the bow do nothing: Steve
		// stays where he joined, and no menu, message or sound appears.
		String out = new Hub(dir, server -> server.getPluginManager().registerEvents(new Cancelling(), null)).run("join Steve", "use Steve",
				"slot Steve 0", "shoot Steve 10 70 -20", "who Steve");
		printed(out, "[arrow Steve] stays", "[who Steve] world 0.5 64.0 0.5");
		notPrinted(out, "menu", "Opening", "sound");
	}

	@Test
	void selectorOpensTheMenuWhoseEntriesRunTheirCommands(@TempDir File dir) throws Exception {
		// Slot 15 is the PvP entry, whose commands tell Steve and connect him through BungeeCord;
		// slot 0 holds no entry, so that click is only cancelled.
		String out = new Hub(dir).run("join Steve", "use Steve", "click Steve 15", "click Steve 0");
		printed(out, "[Steve menu] Server Selector, 27 slots",
				"[Steve menu] slot 11: GRASS name=Lobby, lore=[The main lobby], enchants={}, flags=[HIDE_ENCHANTS]",
				"[Steve menu] slot 15: DIAMOND_SWORD name=PvP, lore=[Fight on the PvP server], enchants={DURABILITY=10}, flags=[HIDE_ENCHANTS]",
				"[Steve] [NucleusHub] Opening the server selector...", "[Steve sound] BLOCK_NOTE_PLING",
				"[Steve] Sending you to the PvP server, Steve...\n[Steve BungeeCord] Connect pvp\n[click Steve 15] cancelled",
				"[click Steve 0] cancelled");
		// Only the slot 15 click may connect, and only once.
		Hub.count(out, "Connect", 1);
	}

	@Test
	void selectorRunsItsCommandsWhenNotTheDefaultMenu(@TempDir File dir) throws Exception {
		// The selector's default menu is swapped for a command list with one command of each kind:
		// tell, player, op, console and server.
		Hub.edit(dir, "joinitems.yml", "default-function: true\n  function:\n    commands:\n      - \"tell: &aSending you to the lobby, %player%...\"\n      - \"server: lobby\"",
				"default-function: false\n  function:\n    commands:\n      - \"tell: &bHi %player%\"\n      - \"player: nucleushub spawn\"\n"
						+ "      - \"op: nucleushub bypass\"\n      - \"console: nucleushub\"\n      - \"server: hub-2\"");
		String out = new Hub(dir).run("join Steve", "use Steve", "Steve: /nucleushub bypass");
		// The commands run in list order: op runs bypass though Steve is not opped, console is
		// refused as the console is no player, and Steve's own bypass afterwards is denied.
		printed(out, "[Steve] Hi Steve\n[Steve] [NucleusHub] No spawn has been set.\n[Steve] [NucleusHub] Bypass mode on.\n"
				+ "[console] [NucleusHub] Only players can use this command.\n[Steve BungeeCord] Connect hub-2",
				"[Steve] [NucleusHub] You don't have permission to do that.");
		notPrinted(out, "menu");
	}

	@Test
	void hiderHidesAllButStaffAndSwapsBack(@TempDir File dir) throws Exception {
		// Alex is hidden from Steve while Admin, an op, stays visible; the slot 7 item turns into
		// Show players, and a second use shows everyone and turns it back.
		String out = new Hub(dir).run("op Admin", "join Admin", "join Alex", "join Steve", "slot Steve 7", "use Steve", "who Steve", "inv Steve",
				"use Steve", "who Steve", "inv Steve");
		printed(out, "[Steve] [NucleusHub] Players hidden.", "can't see: Alex\n", "[inv Steve] slot 7: INK_SACK:8 name=Show players",
				"[Steve] [NucleusHub] Players shown.", "can't see: \n", "[inv Steve] slot 7: INK_SACK:10 name=Hide players");
	}

	@Test
	void pvpSwordPutsArmorOnAndLetsTwoHoldersFight(@TempDir File dir) throws Exception {
		// The first hit is cancelled since only Steve holds the sword; once Alex holds it too, the
		// hit lands and takes 5 health; after Steve moves to slot 4, hits are cancelled again.
		String out = new Hub(dir).run("join Steve", "join Alex", "slot Steve 1", "inv Steve", "damage Alex 5 Steve", "slot Alex 1",
				"damage Alex 5 Steve", "who Alex", "slot Steve 4", "damage Alex 5 Steve", "inv Steve");
		printed(out, "[inv Steve] helmet: DIAMOND_HELMET name=PvP Helmet, lore=[], enchants={PROTECTION_ENVIRONMENTAL=1}",
				"[inv Steve] boots: DIAMOND_BOOTS", "[damage Alex] cancelled\n", "[damage Alex] allowed\n[who Alex] world 0.5 64.0 0.5 yaw 0.0 pitch 0.0, health 15.0",
				"[damage Alex] cancelled\n[inv Steve] held slot 4");
		// The helmet shows in the first inventory dump only, so leaving the sword slot takes the
		// armour off.
		Hub.count(out, "helmet:", 1);
	}

	@Test
	void quittingWithTheSwordHeldTakesTheArmorOffAndEndsThePvp(@TempDir File dir) throws Exception {
		// Quitting while holding the sword must remove the armour and drop Steve from the pvp
		// holders, so after rejoining he holds slot 4 and Alex's hit is cancelled though Alex
		// still holds the sword.
		String out = new Hub(dir).run("join Steve", "join Alex", "slot Alex 1", "slot Steve 1", "quit Steve", "join Steve", "inv Steve",
				"damage Alex 5 Steve");
		printed(out, "[inv Steve] held slot 4", "[damage Alex] cancelled");
		notPrinted(out, "helmet:");
	}
}
