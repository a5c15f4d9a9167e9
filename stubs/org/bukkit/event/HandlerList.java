package org.bukkit.event;

/**
 * Stand-in for the Bukkit API's HandlerList, which an event type holds. The stand-in PluginManager
 * keeps the registered handlers itself, so the list holds nothing.
 */
public class HandlerList {
}
