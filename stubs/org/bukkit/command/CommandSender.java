package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's CommandSender: whoever runs a command and hears the answer.
 */
public interface CommandSender {

	void sendMessage(String message);
}
