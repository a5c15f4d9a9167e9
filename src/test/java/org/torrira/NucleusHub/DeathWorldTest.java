/*
 * Checks death, respawn and world changes: nothing drops, and respawn gives back the items, full
 * health and the set spawn.
 */
package org.torrira.NucleusHub;

import static org.torrira.NucleusHub.Hub.notPrinted;
import static org.torrira.NucleusHub.Hub.printed;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DeathWorldTest {

	@Test
	void deathDropsNothingAndRespawnGivesItemsHealthAndTheSpawn(@TempDir File dir) throws Exception {
		// With health off, damage is not cancelled, so 25 damage kills Steve at 20 health.
		Hub.edit(dir, "config.yml", "health: true", "health: false");
		String out = new Hub(dir).run("op Steve", "join Steve", "world Steve world_nether", "Steve: /nucleushub setspawn", "world Steve world",
				"damage Steve 25", "inv Steve", "respawn Steve", "who Steve", "inv Steve");
		printed(out, "[death Steve] 0 drops, 0 exp", "[inv Steve] held slot 4\n[who Steve]",
				"[who Steve] world_nether 0.5 64.0 0.5 yaw 0.0 pitch 0.0, health 20.0/20.0", "[inv Steve] slot 0: BOW");
		notPrinted(out, "Steve died");
	}

	@Test
	void worldChangeGivesTheItemsAgainWithTheBookNamingThePlayer(@TempDir File dir) throws Exception {
		// The click at slot 6 is allowed because only clicks in the selector menu are cancelled.
		String out = new Hub(dir).run("join Steve", "click Steve 6", "world Steve world_the_end", "inv Steve", "who Steve");
		printed(out, "[click Steve 6] allowed", "[who Steve] world_the_end",
				"[inv Steve] slot 6: WRITTEN_BOOK name=null, lore=null, enchants={}, flags=[], unbreakable=false, title=Welcome, author=NucleusHub, pages=[Welcome to the hub, Steve!, ");
	}
}
