/*
 * Player subcommand that teleports a sender holding nucleushub.spawn to the plugin's spawn
 * location, or tells them that no spawn is set when that location is null.
 */
package org.torrira.NucleusHub.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.torrira.NucleusHub.Nucleus;

public class SpawnSub implements CommandInterface {

    private final Nucleus plugin;

    public SpawnSub(Nucleus plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // The sender must be a player for this cast, and more than one argument returns false.
        Player player = (Player) sender;
        if (args.length > 1) {
            return false;
        }
        if (player.hasPermission("nucleushub.spawn")) {
            // A null location means no spawn is known, so the player gets no-spawn-set instead of
            // a teleport.
            if (plugin.getSpawnLoc() != null) {
                player.teleport(plugin.getSpawnLoc());
            } else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix() + plugin.getMsgFile().getString("no-spawn-set")));
            }
        } else {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix() + plugin.getMsgFile().getString("noperm")));
        }
        return true;
    }
}
