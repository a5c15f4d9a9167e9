package org.bukkit.plugin;

/**
 * Stand-in for the Bukkit API's Plugin: what the server hands listeners, tasks and channels to.
 */
public interface Plugin {

	PluginDescriptionFile getDescription();
}
