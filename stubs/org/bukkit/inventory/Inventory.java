/*
 * Unlike Bukkit's interface, this is a concrete class over a plain array.
 */
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * Stand-in for the Bukkit API's Inventory: a title and numbered slots.
 */
public class Inventory {

	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}
}
