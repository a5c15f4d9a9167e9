package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Stand-in for the Bukkit API's PluginManager: keeps each @EventHandler method with its listener
 * and calls it for every event of its parameter's type, subtypes included.
 */
public class PluginManager {

	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		// Unlike Bukkit, private handlers are missed, and priority and ignoreCancelled are
		// ignored.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	/** A handler that throws is reported, and the others still run, as on a real server. */
	public void callEvent(Event event) {
		for (Map.Entry<Listener, Method> handler : new ArrayList<>(handlers)) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (InvocationTargetException e) {
					Bukkit.getServer().error("Could not pass " + event.getEventName() + " to "
							+ handler.getKey().getClass().getSimpleName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
