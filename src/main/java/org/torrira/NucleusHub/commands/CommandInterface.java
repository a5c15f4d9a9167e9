/*
 * Common contract for the subcommand handlers, mirroring Bukkit's onCommand signature.
 */
package org.torrira.NucleusHub.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface CommandInterface {

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
