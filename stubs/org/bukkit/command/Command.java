package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's Command: the usage line from plugin.yml.
 */
public class Command {

	private final String usage;

	public Command(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}
}
