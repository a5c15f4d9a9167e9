/*
 * Player subcommand that, for a sender holding nucleushub.reload, rebuilds the plugin's files
 * through createFiles and confirms with the reload message; without the permission it sends
 * noperm.
 */
package org.torrira.NucleusHub.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.torrira.NucleusHub.Nucleus;

public class ReloadSub implements CommandInterface {

    private final Nucleus plugin;

    public ReloadSub(Nucleus plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // The sender must be a player for this cast, and more than one argument returns false.
        Player player = (Player) sender;
        if (args.length > 1) {
            return false;
        }
        if (player.hasPermission("nucleushub.reload")) {
            try {
                plugin.createFiles();
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix() + plugin.getMsgFile().getString("reload")));
            } catch (InvalidConfigurationException e) {
                plugin.getLogger().severe("Error in config file reading or creation > " + e.getMessage());
            }
        } else {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix() + plugin.getMsgFile().getString("noperm")));
        }
        return true;
    }
}
