package org.bukkit.configuration;

/**
 * Stand-in for the Bukkit API's InvalidConfigurationException: a file that is no valid YAML map.
 */
public class InvalidConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(String message) {
		super(message);
	}
}
