/*
 * Runs one configured action string for a player, choosing the branch by its prefix. "tell: "
 * sends a colour-translated message, "player: " runs a command as the player, "op: " runs it with
 * operator status granted only for that call, "console: " dispatches it from the console, and
 * "server: " asks a BungeeCord proxy to move the player to the named server. Every branch except
 * the server one first replaces %player% with the player's name.
 */
package org.torrira.NucleusHub;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandProcessor {

	private final Nucleus plugin;

	public CommandProcessor(Nucleus plugin) {
		this.plugin = plugin;
	}
	
	public void execute(Player player, String command) {
		if (command.startsWith("tell: ")) {
			String msg = command.replace("tell: ", "");
			msg = msg.replaceAll("%player%", player.getName());
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',msg));
		}
		if (command.startsWith("player: ")) {
			String cmd = command.replace("player: ", "");
			cmd = cmd.replaceAll("%player%", player.getName());
			player.performCommand(cmd);
		}
		if (command.startsWith("op: ")) {
			String cmd = command.replace("op: ", "");
			cmd = cmd.replaceAll("%player%", player.getName());
			if (!player.isOp()) {
				try {
					player.setOp(true);
					player.performCommand(cmd);
				} finally {
					// The finally block removes operator status even when the command throws.
					player.setOp(false);
				}
			}
		}
		if (command.startsWith("console: ")) {
			String cmd = command.replace("console: ", "");
			cmd = cmd.replaceAll("%player%", player.getName());
			ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
			Bukkit.dispatchCommand(console, cmd);
		}
		
		if (command.startsWith("server: ")) {
			String server = command.replace("server: ", "");
			ByteArrayDataOutput out = ByteStreams.newDataOutput();
	        // The proxy reads the "Connect" sub-channel name and then the target server; the
	        // BungeeCord channel is registered as outgoing in Nucleus.onEnable.
	        out.writeUTF("Connect");
	        out.writeUTF(server);
	        player.sendPluginMessage(Nucleus.getInstance(), "BungeeCord", out.toByteArray());
		}
	}

}
