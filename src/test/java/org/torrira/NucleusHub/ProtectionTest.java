/*
 * Checks the protections for chat, blocks and items, world events, and health and food, each
 * against its config switch and the staff or bypass exceptions.
 */
package org.torrira.NucleusHub;

import static org.torrira.NucleusHub.Hub.notPrinted;
import static org.torrira.NucleusHub.Hub.printed;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProtectionTest {

	@Test
	void disabledChatIsCancelledButForStaff(@TempDir File dir) throws Exception {
		Hub.edit(dir, "config.yml", "disable-chat: false", "disable-chat: true");
		// Steve's message is cancelled with a notice, while Admin, an op, is still broadcast.
		String out = new Hub(dir).run("op Admin", "join Admin", "join Steve", "Steve: hello", "Admin: hi");
		printed(out, "[Steve] [NucleusHub] The chat is disabled.", "[broadcast] <Admin> hi");
		notPrinted(out, "<Steve> hello");
	}

	@Test
	void blocksAndItemsAreProtectedWhenSwitchedOnAndNotForBypass(@TempDir File dir) throws Exception {
		// With block-break off, Steve may break, but placing, dropping and picking up stay
		// cancelled for him; Admin in bypass may do all three.
		Hub.edit(dir, "config.yml", "block-break: true", "block-break: false");
		String out = new Hub(dir).run("op Admin", "join Admin", "join Steve", "Admin: /nucleushub bypass", "break Steve", "place Steve",
				"drop Steve", "pickup Steve", "place Admin", "drop Admin", "pickup Admin");
		printed(out, "[break Steve] allowed", "[place Steve] cancelled", "[drop Steve] cancelled", "[pickup Steve] cancelled",
				"[place Admin] allowed", "[drop Admin] allowed", "[pickup Admin] allowed");
	}

	@Test
	void worldEventsAreBlockedButCustomSpawnsAndClearingWeather(@TempDir File dir) throws Exception {
		// Natural spawns, lightning and weather turning on are cancelled; custom spawns and
		// weather turning off go through.
		String out = new Hub(dir).run("mob ZOMBIE NATURAL", "mob ZOMBIE CUSTOM", "lightning", "rain on", "rain off", "thunder on",
				"thunder off");
		printed(out, "[mob ZOMBIE NATURAL] cancelled", "[mob ZOMBIE CUSTOM] allowed", "[lightning] cancelled", "[rain on] cancelled",
				"[rain off] allowed", "[thunder on] cancelled", "[thunder off] allowed");
	}

	@Test
	void playersKeepTheirHealthAndFood(@TempDir File dir) throws Exception {
		// With the default switches both on, damage from nothing and from Alex is cancelled and
		// food stays at 20.
		String out = new Hub(dir).run("join Steve", "join Alex", "hunger Steve", "damage Steve 5", "damage Steve 5 Alex", "who Steve");
		printed(out, "[hunger Steve] cancelled", "[damage Steve] cancelled", "health 20.0/20.0, food 20");
		notPrinted(out, "[damage Steve] allowed");
	}

	@Test
	void healthAndHungerFollowTheirSwitches(@TempDir File dir) throws Exception {
		// With both switches off, 5 damage leaves 15 of 20 health and hunger drops food to 19.
		Hub.edit(dir, "config.yml", "health: true\nhunger: true", "health: false\nhunger: false");
		printed(new Hub(dir).run("join Steve", "hunger Steve", "damage Steve 5", "who Steve"), "[hunger Steve] allowed",
				"[damage Steve] allowed", "health 15.0/20.0, food 19");
	}
}
