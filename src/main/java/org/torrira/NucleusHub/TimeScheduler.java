/*
 * Bukkit task that, on each run, sets every loaded world's time to time.tick while time.lock is
 * true; the config is read again on every run, so changes apply without restarting the task.
 */
package org.torrira.NucleusHub;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.scheduler.BukkitRunnable;

public class TimeScheduler extends BukkitRunnable {

    private final Nucleus plugin;

    public TimeScheduler(Nucleus plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        for (World world : Bukkit.getWorlds()) {
            if (plugin.getCfgFile().getBoolean("time.lock")) {
                world.setTime(plugin.getCfgFile().getInt("time.tick"));
            }
        }
    }
}
