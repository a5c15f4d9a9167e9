/*
 * Player subcommand that toggles the bypass state the plugin keeps for the sender when they hold
 * nucleushub.bypass.command, and answers with the matching bypass-on or bypass-off message, or
 * with noperm otherwise.
 */
package org.torrira.NucleusHub.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.torrira.NucleusHub.Nucleus;

public class BypassSub implements CommandInterface {

    private final Nucleus                    plugin;

    public BypassSub(Nucleus plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // The sender must be a player for this cast.
        Player player = (Player) sender;
        // More than one argument returns false with no message; every other path returns true.
        if (args.length > 1) {
            return false;
        }
        if (player.hasPermission("nucleushub.bypass.command")) {
            if (plugin.isBypassing(player)) {
                plugin.setUnBypassing(player);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix() + plugin.getMsgFile().getString("bypass-off")));
            } else {
                plugin.setBypassing(player);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix() + plugin.getMsgFile().getString("bypass-on")));
            }
        } else {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix() + plugin.getMsgFile().getString("noperm")));
        }
        return true;
    }
}
