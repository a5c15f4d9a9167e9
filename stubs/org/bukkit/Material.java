package org.bukkit;

/**
 * Stand-in for the Bukkit API's Material of the numeric-id era: the materials the plugin and its
 * default files use, each with its id.
 */
public enum Material {
	AIR(0), GRASS(2), BOW(261), ARROW(262), DIAMOND_SWORD(276), DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311),
	DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313), COMPASS(345), INK_SACK(351), WRITTEN_BOOK(387);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** Null for an id that names no material. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
