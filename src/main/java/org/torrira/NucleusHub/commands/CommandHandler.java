package org.torrira.NucleusHub.commands;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.torrira.NucleusHub.Nucleus;

/**
 * Executor of /nucleushub: routes the first argument to the subcommand registered under it.
 */
public class CommandHandler implements CommandExecutor {

    private final Nucleus plugin;
    private final HashMap<String, CommandInterface> commands = new HashMap<String, CommandInterface>();

    public CommandHandler(Nucleus plugin) {
        this.plugin = plugin;
    }

    /**
     * A later registration under the same name replaces the earlier one. Names must match args[0]
     * exactly, case included.
     */
    public void register(String name, CommandInterface cmd) {
        commands.put(name, cmd);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // The subcommands cast the sender to Player, so any other sender is answered here.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix() + plugin.getMsgFile().getString("only-players")));
            return true;
        }
        // No argument, or one that names no subcommand, runs the bare command. The whole args array
        // is handed on, so a subcommand sees extra words as args.length > 1.
        if (args.length == 0 || !commands.containsKey(args[0])) {
            // This needs a subcommand registered as nucleushub; without one it throws
            // NullPointerException.
            return commands.get("nucleushub").onCommand(sender, cmd, commandLabel, args);
        }
        return commands.get(args[0]).onCommand(sender, cmd, commandLabel, args);
    }
}
