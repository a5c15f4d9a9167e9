package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in for the Bukkit API's PlayerInventory: 36 slots, the first nine the hotbar, the held
 * slot, and the armor kept as boots, leggings, chestplate, helmet.
 */
public class PlayerInventory extends Inventory {

	private ItemStack[] armor = new ItemStack[4];
	private int heldItemSlot;

	public PlayerInventory() {
		super(36, "Inventory");
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
		}
		heldItemSlot = slot;
	}

	/** An empty hand holds air. */
	public ItemStack getItemInHand() {
		ItemStack item = getItem(heldItemSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		armor = items.clone();
	}

	public void setBoots(ItemStack item) {
		armor[0] = item;
	}

	public void setLeggings(ItemStack item) {
		armor[1] = item;
	}

	public void setChestplate(ItemStack item) {
		armor[2] = item;
	}

	public void setHelmet(ItemStack item) {
		armor[3] = item;
	}

	@Override
	public void clear() {
		super.clear();
		armor = new ItemStack[4];
	}
}
