/*
 * Answers the bare command, and any unknown subcommand that CommandHandler routes here, by sending
 * each line of the messages file's help list with the prefix and '&' colours translated.
 */
package org.torrira.NucleusHub.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.torrira.NucleusHub.Nucleus;

/**
 * The bare /nucleushub: lists the subcommands with what each does.
 */
public class NucleusHubCmd implements CommandInterface {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        Nucleus plugin = Nucleus.getInstance();
        for (String line : plugin.getMsgFile().getStringList("help")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix() + line));
        }
        // Returning true keeps Bukkit from printing the usage, whatever arguments came with it.
        return true;
    }
}
