/*
 * Checks enabling and disabling: the console messages, the five data files written, and cleared
 * weather and locked time in every world.
 */
package org.torrira.NucleusHub;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.torrira.NucleusHub.Hub.printed;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerTest {

	@Test
	void enableWritesTheFilesClearsTheWeatherLocksTheTimeAndDisables(@TempDir File dir) throws Exception {
		// Storm and thunder are set before enable, so clear weather after one tick shows the
		// plugin cleared them; with the lock on each world reads time 6000.
		Hub hub = new Hub(dir, server -> {
			server.getWorld("world").setStorm(true);
			server.getWorld("world_nether").setThundering(true);
		});
		String out = hub.run("wait 1", "time", "stop");
		printed(out, "[console] NucleusHub V1.0 has been enabled... Enjoy :)", "[time] world 6000, storm false, thunder false",
				"[time] world_nether 6000, storm false, thunder false", "[time] world_the_end 6000, storm false, thunder false",
				"[console] NucleusHub V1.0 has been disabled... Goodbye :(");
		for (String file : new String[] { "config.yml", "messages.yml", "joinitems.yml", "serverlist.yml", "spawn.yml" }) {
			assertTrue(new File(hub.dataFolder(), file).isFile(), file);
		}
	}

	@Test
	void timeIsLeftAloneWhenNotLocked(@TempDir File dir) throws Exception {
		// With the lock off, the first world's time is still 0 after a tick.
		Hub.edit(dir, "config.yml", "lock: true", "lock: false");
		printed(new Hub(dir).run("wait 1", "time"), "[time] world 0, storm false");
	}
}
