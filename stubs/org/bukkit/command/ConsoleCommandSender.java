package org.bukkit.command;

import org.bukkit.Server;

/**
 * Stand-in for the Bukkit API's ConsoleCommandSender: what it receives is printed as "[console]".
 */
public class ConsoleCommandSender implements CommandSender {

	private final Server server;

	public ConsoleCommandSender(Server server) {
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		server.print("console", message);
	}
}
