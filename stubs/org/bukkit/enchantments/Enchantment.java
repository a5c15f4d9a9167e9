package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Bukkit API's Enchantment: the enchantments the plugin and its default files
 * name, each with its maximum level.
 */
public final class Enchantment {

	private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL", 4);
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL", 5);
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY", 3);
	public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE", 1);

	private final String name;
	private final int maxLevel;

	private Enchantment(String name, int maxLevel) {
		this.name = name;
		this.maxLevel = maxLevel;
		BY_NAME.put(name, this);
	}

	/** Null for a name that is no enchantment. */
	public static Enchantment getByName(String name) {
		return BY_NAME.get(name);
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	@Override
	public String toString() {
		return name;
	}
}
