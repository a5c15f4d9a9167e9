/*
 * Player subcommand that records the sender's current location as the first-spawn point. It stores
 * world name, x, y, z, yaw and pitch under first-spawn in the spawn file and then saves the file.
 * It checks the same nucleushub.setspawn permission as the regular set-spawn command.
 */
package org.torrira.NucleusHub.commands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.torrira.NucleusHub.Nucleus;

public class SetFirstSpawnSub implements CommandInterface {

    private final Nucleus plugin;

    public SetFirstSpawnSub (Nucleus plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // The sender must be a player for this cast, and more than one argument returns false.
        Player player = (Player) sender;
        if (args.length > 1) {
            return false;
        }
        if (player.hasPermission("nucleushub.setspawn")) {
            Location loc = player.getLocation();
            // The world is stored by name and the other values as plain numbers, so the file holds
            // only simple values.
            plugin.getSpawnFile().set("first-spawn.world", loc.getWorld().getName());
            plugin.getSpawnFile().set("first-spawn.x", loc.getX());
            plugin.getSpawnFile().set("first-spawn.y", loc.getY());
            plugin.getSpawnFile().set("first-spawn.z", loc.getZ());
            plugin.getSpawnFile().set("first-spawn.yaw", loc.getYaw());
            plugin.getSpawnFile().set("first-spawn.pitch", loc.getPitch());
            // The set calls only change the configuration in memory, so this save must come after
            // all six values are set for them to reach the file.
            plugin.saveSpawnFile();
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix() + plugin.getMsgFile().getString("set-first-spawn")));
        } else {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix() + plugin.getMsgFile().getString("noperm")));
        }
        return true;
    }
}
