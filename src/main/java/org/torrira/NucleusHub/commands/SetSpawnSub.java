/*
 * Player subcommand that saves the sender's current position as the main spawn. World name,
 * coordinates, yaw and pitch go under the spawn section of the spawn file, the file is saved, and
 * a set-spawn message confirms it.
 */
package org.torrira.NucleusHub.commands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.torrira.NucleusHub.Nucleus;

public class SetSpawnSub implements CommandInterface {

    private final Nucleus plugin;

    public SetSpawnSub (Nucleus plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // The sender must be a player for this cast, and more than one argument returns false with
        // no message.
        Player player = (Player) sender;
        if (args.length > 1) {
            return false;
        }
        if (player.hasPermission("nucleushub.setspawn")) {
            Location loc = player.getLocation();
            plugin.getSpawnFile().set("spawn.world", loc.getWorld().getName());
            plugin.getSpawnFile().set("spawn.x", loc.getX());
            plugin.getSpawnFile().set("spawn.y", loc.getY());
            plugin.getSpawnFile().set("spawn.z", loc.getZ());
            plugin.getSpawnFile().set("spawn.yaw", loc.getYaw());
            plugin.getSpawnFile().set("spawn.pitch", loc.getPitch());
            // Saving once, after all six values are set, writes the whole location together.
            plugin.saveSpawnFile();
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix() + plugin.getMsgFile().getString("set-spawn")));
        } else {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix() + plugin.getMsgFile().getString("noperm")));
        }
        return true;
    }
}
