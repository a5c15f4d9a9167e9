/*
 * Builds and hands out the hub's configured items, reading every property from the join-items YAML
 * that the plugin loads. Each get method creates a fresh ItemStack and applies a display name and
 * lore with '&' colour codes; some also apply unbreakability, enchantments and item flags. The
 * matching give method checks an active flag and places the result at a configured 1-based
 * position. giveAllItems hands out the fixed item set in one call.
 */
package org.torrira.NucleusHub;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemsJoin {

	private final Nucleus plugin;

	public ItemsJoin(Nucleus plugin) {
		this.plugin = plugin;
	}

	/**
	 * Parses an item spec of the form "id" or "id:data" using legacy numeric material ids. For
	 * "1:2" the id is 1, and the short data value 2 goes into a one-item stack. A non-numeric part
	 * throws NumberFormatException, and an unknown id yields a null Material.
	 */
	public ItemStack getItem(String itemId) {
		String[] parts = itemId.split(":");
		int id = Integer.parseInt(parts[0]);
		if (parts.length == 2) {
			short data = Short.parseShort(parts[1]);
			return new ItemStack(Material.getMaterial(id), 1, data);
		} else {
			return new ItemStack(Material.getMaterial(id));
		}
	}

	/**
	 * Translates '&' colour codes in each line and keeps their order; an empty list gives empty
	 * lore.
	 */
	public ArrayList<String> getLore(List<String> loreLines) {
		ArrayList<String> lore = new ArrayList<>();
		for (String line : loreLines) {
			lore.add(ChatColor.translateAlternateColorCodes('&', line));
		}
		return lore;
	}

	/**
	 * Builds the item described under the given config section, or returns null when its active
	 * flag is false or absent. Enchantment entries are "NAME, level": "DURABILITY, 3" splits on
	 * comma-plus-space into DURABILITY and level 3, and the true argument lets levels pass the
	 * normal maximum. Item flag entries must match ItemFlag constant names exactly, or valueOf
	 * throws IllegalArgumentException.
	 */
	public ItemStack getSlot(String currentItem) {
		if (plugin.getJoinItemsFile().getBoolean(currentItem + ".active") == true) {
			ItemStack item = getItem(plugin.getJoinItemsFile().getString(currentItem + ".id"));
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',
					plugin.getJoinItemsFile().getString(currentItem + ".name")));
			meta.setLore(getLore(plugin.getJoinItemsFile().getStringList(currentItem + ".lore")));
			if (plugin.getJoinItemsFile().getBoolean(currentItem + ".unbreakable")) {
				meta.spigot().setUnbreakable(true);
			}
			for (String line : plugin.getJoinItemsFile().getStringList(currentItem + ".enchantment")) {
				String[] parts = line.split(", ");
				meta.addEnchant(Enchantment.getByName(parts[0]), Integer.parseInt(parts[1]), true);
			}
			for (String line : plugin.getJoinItemsFile().getStringList(currentItem + ".itemflags")) {
				meta.addItemFlags(ItemFlag.valueOf(line));
			}
			item.setItemMeta(meta);
			return item;
		}
		return null;
	}

	/**
	 * Only entries that getSlot accepts are placed. The configured position is 1-based, so
	 * position 1 becomes inventory slot 0.
	 */
	public void giveItem(Player player, String currentItem) {
		if (getSlot(currentItem) != null) {
			player.getInventory().setItem(plugin.getJoinItemsFile().getInt(currentItem + ".position") - 1,
					getSlot(currentItem));
		}
	}

	/**
	 * The bow is always unbreakable, carries Infinity and hides both its unbreakable and
	 * enchantment tooltips; only its name and lore come from the config.
	 */
	public ItemStack getTeleportBow() {
		ItemStack item = new ItemStack(Material.BOW);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				plugin.getJoinItemsFile().getString("teleport-bow.bow.name")));
		meta.setLore(getLore(plugin.getJoinItemsFile().getStringList("teleport-bow.bow.lore")));
		meta.spigot().setUnbreakable(true);
		meta.addEnchant(Enchantment.ARROW_INFINITE, 10, true);
		meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Does nothing unless teleport-bow.active is true; a missing key reads as false.
	 */
	public void giveTeleportBow(Player player) {
		if (plugin.getJoinItemsFile().getBoolean("teleport-bow.active") == false) {
			return;
		}
		ItemStack item = getTeleportBow();
		player.getInventory().setItem(plugin.getJoinItemsFile().getInt("teleport-bow.bow.position") - 1, item);
	}

	/**
	 * Uses the same teleport-bow.active flag as the bow, so both are given or neither. The arrow
	 * has its own name, lore and position.
	 */
	public void giveTeleportArrow(Player player) {
		if (plugin.getJoinItemsFile().getBoolean("teleport-bow.active") == false) {
			return;
		}
		ItemStack item = new ItemStack(Material.ARROW);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				plugin.getJoinItemsFile().getString("teleport-bow.arrow.name")));
		meta.setLore(getLore(plugin.getJoinItemsFile().getStringList("teleport-bow.arrow.lore")));
		item.setItemMeta(meta);
		player.getInventory().setItem(plugin.getJoinItemsFile().getInt("teleport-bow.arrow.position") - 1, item);
	}

	/**
	 * Built the same way as in getSlot but fixed to the pvp-sword section, and without the active
	 * check, which givePvpSword performs.
	 */
	public ItemStack getPvpSword() {
		ItemStack item = getItem(plugin.getJoinItemsFile().getString("pvp-sword.id"));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(
				ChatColor.translateAlternateColorCodes('&', plugin.getJoinItemsFile().getString("pvp-sword.name")));
		meta.setLore(getLore(plugin.getJoinItemsFile().getStringList("pvp-sword.lore")));
		if (plugin.getJoinItemsFile().getBoolean("pvp-sword.unbreakable")) {
			meta.spigot().setUnbreakable(true);
		}
		for (String line : plugin.getJoinItemsFile().getStringList("pvp-sword.enchantment")) {
			String[] parts = line.split(", ");
			meta.addEnchant(Enchantment.getByName(parts[0]), Integer.parseInt(parts[1]), true);
		}
		for (String line : plugin.getJoinItemsFile().getStringList("pvp-sword.itemflags")) {
			meta.addItemFlags(ItemFlag.valueOf(line));
		}
		item.setItemMeta(meta);
		return item;
	}

	public void givePvpSword(Player player) {
		if (plugin.getJoinItemsFile().getBoolean("pvp-sword.active") == false) {
			return;
		}
		ItemStack item = getPvpSword();
		player.getInventory().setItem(plugin.getJoinItemsFile().getInt("pvp-sword.position") - 1, item);
	}

	/**
	 * Only the id, name and lore are applied; no enchantments or flags are read for the selector.
	 */
	public ItemStack getServerList() {
		ItemStack item = getItem(plugin.getJoinItemsFile().getString("server-selector.id"));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				plugin.getJoinItemsFile().getString("server-selector.name")));
		meta.setLore(getLore(plugin.getJoinItemsFile().getStringList("server-selector.lore")));
		item.setItemMeta(meta);
		return item;
	}

	public void giveServerList(Player player) {
		if (plugin.getJoinItemsFile().getBoolean("server-selector.active") == false) {
			return;
		}
		ItemStack item = getServerList();
		player.getInventory().setItem(plugin.getJoinItemsFile().getInt("server-selector.position") - 1, item);
	}

	/**
	 * Returns server-selector.default-function, or false when the key is absent.
	 */
	public boolean defaultServerList() {
		return plugin.getJoinItemsFile().getBoolean("server-selector.default-function");
	}

	/**
	 * The type names a subsection under player-hider, so each variant has its own id, name and
	 * lore. All variants share one active flag and one slot position in givePlayerHider.
	 */
	public ItemStack getPlayerHider(String type) {
		ItemStack item = getItem(plugin.getJoinItemsFile().getString("player-hider." + type + ".id"));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				plugin.getJoinItemsFile().getString("player-hider." + type + ".name")));
		meta.setLore(getLore(plugin.getJoinItemsFile().getStringList("player-hider." + type + ".lore")));
		item.setItemMeta(meta);
		return item;
	}

	public void givePlayerHider(Player player, String type) {
		if (plugin.getJoinItemsFile().getBoolean("player-hider.active") == false) {
			return;
		}
		ItemStack item = getPlayerHider(type);
		player.getInventory().setItem(plugin.getJoinItemsFile().getInt("player-hider.position") - 1, item);
	}

	/**
	 * Builds a new book on each call. On every page it replaces %name% with the player's name and
	 * %displayname% with the display name before colour translation, so the pages are personalised
	 * per player.
	 */
	public void giveBook(Player player) {
		if (plugin.getJoinItemsFile().getBoolean("book.active") == false) {
			return;
		}
		ItemStack item = new ItemStack(Material.WRITTEN_BOOK);
		BookMeta meta = (BookMeta) item.getItemMeta();
		meta.setTitle(ChatColor.translateAlternateColorCodes('&', plugin.getJoinItemsFile().getString("book.title")));
		meta.setAuthor(ChatColor.translateAlternateColorCodes('&', plugin.getJoinItemsFile().getString("book.author")));
		ArrayList<String> pages = new ArrayList<>();
		for (String page : plugin.getJoinItemsFile().getStringList("book.pages")) {
			page = page.replaceAll("%name%", player.getName()).replace("%displayname%",
					player.getDisplayName());
			pages.add(ChatColor.translateAlternateColorCodes('&', page));
		}
		meta.setPages(pages);
		item.setItemMeta(meta);
		player.getInventory().setItem(plugin.getJoinItemsFile().getInt("book.position") - 1, item);
	}

	/**
	 * Runs each give method in this order, so an item whose position matches an earlier one
	 * overwrites it; the book, given last, wins any shared slot. The player hider is always given
	 * as its "hide" variant.
	 */
	public void giveAllItems(Player player) {
		giveTeleportBow(player);
		giveTeleportArrow(player);
		givePvpSword(player);
		giveServerList(player);
		givePlayerHider(player, "hide");
		giveBook(player);
	}

	/**
	 * Reads the armour piece from pvp-sword.armor.<type>, with the same "NAME, level" enchantment
	 * and item-flag rules as getSlot.
	 */
	public ItemStack getPvpArmor(String type) {
		ItemStack item = getItem(plugin.getJoinItemsFile().getString("pvp-sword.armor." + type + ".id"));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				plugin.getJoinItemsFile().getString("pvp-sword.armor." + type + ".name")));
		meta.setLore(getLore(plugin.getJoinItemsFile().getStringList("pvp-sword.armor." + type + ".lore")));
		if (plugin.getJoinItemsFile().getBoolean("pvp-sword.armor." + type + ".unbreakable")) {
			meta.spigot().setUnbreakable(true);
		}
		for (String line : plugin.getJoinItemsFile().getStringList("pvp-sword.armor." + type + ".enchantment")) {
			String[] parts = line.split(", ");
			meta.addEnchant(Enchantment.getByName(parts[0]), Integer.parseInt(parts[1]), true);
		}
		for (String line : plugin.getJoinItemsFile().getStringList("pvp-sword.armor." + type + ".itemflags")) {
			meta.addItemFlags(ItemFlag.valueOf(line));
		}
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Each piece has its own active flag and goes straight into its armour slot instead of a
	 * numbered position. A piece left inactive keeps whatever the player already wears there.
	 */
	public void givePvpArmor(Player player) {
		if (plugin.getJoinItemsFile().getBoolean("pvp-sword.armor.helmet.active")) {
			player.getInventory().setHelmet(getPvpArmor("helmet"));
		}
		if (plugin.getJoinItemsFile().getBoolean("pvp-sword.armor.chestplate.active")) {
			player.getInventory().setChestplate(getPvpArmor("chestplate"));
		}
		if (plugin.getJoinItemsFile().getBoolean("pvp-sword.armor.leggings.active")) {
			player.getInventory().setLeggings(getPvpArmor("leggings"));
		}
		if (plugin.getJoinItemsFile().getBoolean("pvp-sword.armor.boots.active")) {
			player.getInventory().setBoots(getPvpArmor("boots"));
		}
	}

}
