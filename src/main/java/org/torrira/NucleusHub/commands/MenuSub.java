package org.torrira.NucleusHub.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.torrira.NucleusHub.Nucleus;

/**
 * Opens the server-selector menu for the sending player.
 */
public class MenuSub implements CommandInterface {

    private final Nucleus plugin;

    public MenuSub(Nucleus plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // The cast holds only because CommandHandler turns away every sender that is not a player.
        Player player = (Player) sender;
        // Returning false makes Bukkit print the command's usage, so any word after menu gives the
        // usage.
        if (args.length > 1) {
            return false;
        }
        if (player.hasPermission("nucleushub.menu")) {
            // The opening message and sound come with the menu, unless a listener cancels it.
            plugin.serverList.openServerListGui(player);
        } else {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix() + plugin.getMsgFile().getString("noperm")));
        }
        return true;
    }
}
