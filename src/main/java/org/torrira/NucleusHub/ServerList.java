/*
 * Builds the server-selector menu from the server list file, where each top-level key describes
 * one item by id, name, lore, glow flag and 1-based position. The getters read those fields by key
 * prefix, and getSlot combines them into a finished ItemStack. ServerListGui places one item per
 * key into an inventory sized from the main config. openServerListGui fires a cancellable open
 * event before showing that inventory with a message and a sound.
 */
package org.torrira.NucleusHub;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.torrira.NucleusHub.events.ServerListOpenEvent;

public class ServerList {

    private final Nucleus        plugin;

    public ServerList(Nucleus plugin) {
        this.plugin = plugin;
    }

    /**
     * The key must hold an id string in the form parseString expects.
     */
    public ItemStack getItem(String item) {
        return parseString(plugin.getSrvListFile().getString(item + ".id"));
    }

    /**
     * Splits on a colon, so "1:3" gives material id 1 with data value 3, while "1" alone uses the
     * default data; the first part must parse as an integer.
     */
    public ItemStack parseString(String itemId) {
        String[] parts = itemId.split(":");
        int matId = Integer.parseInt(parts[0]);
        if (parts.length == 2) {
            short data = Short.parseShort(parts[1]);
            return new ItemStack(Material.getMaterial(matId), 1, data);
        } else {
            return new ItemStack(Material.getMaterial(matId));
        }
    }

    public String getName(String item) {
        return ChatColor.translateAlternateColorCodes('&', plugin.getSrvListFile().getString(item + ".name"));
    }

    /**
     * Each lore line gets its ampersand colour codes translated, and the lines keep the order they
     * have in the file.
     */
    public ArrayList<String> getLore(String item) {
        ArrayList<String> lore = new ArrayList<String>();
        for (String line : plugin.getSrvListFile().getStringList(item + ".lore")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', line));
        }
        return lore;
    }

    public List<String> getCommands(String item) {
        return plugin.getSrvListFile().getStringList(item + ".commands");
    }

    public boolean getGlow(String item) {
        return plugin.getSrvListFile().getBoolean(item + ".glowing");
    }

    /**
     * Positions in the file are 1-based, so position 1 becomes inventory slot 0.
     */
    public int getPosition(String item) {
        return plugin.getSrvListFile().getInt(item + ".position") - 1;
    }

    public ItemStack getSlot(String slot) {
        ItemStack item = getItem(slot);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(getName(slot));
        meta.setLore(getLore(slot));
        // Glow comes from an enchantment, and the HIDE_ENCHANTS flag is added to every item so the
        // enchantment is not listed and only the shimmer shows.
        if (getGlow(slot)) {
            meta.addEnchant(Enchantment.DURABILITY, 10, true);
        }
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(meta);
        return item;
    }

    public Inventory ServerListGui(Player player) {
        // Size is rows times 9, so 3 rows give 27 slots; when two keys share a position, the later
        // key's item overwrites the earlier one.
        Inventory menu = Bukkit.getServer().createInventory(null, plugin.getCfgFile().getInt("serverlist-gui.rows") * 9,
                ChatColor.translateAlternateColorCodes('&', plugin.getCfgFile().getString("serverlist-gui.name")));
        for (String arg : plugin.getSrvListFile().getKeys(false)) {
            menu.setItem(getPosition(arg), getSlot(arg));
        }
        return menu;

    }

    @SuppressWarnings("deprecation")
    public void openServerListGui(Player player) {
        ServerListOpenEvent serverListOpenEvent = new ServerListOpenEvent(player);
        Bukkit.getPluginManager().callEvent(serverListOpenEvent);
        // A listener that cancels the event stops the menu, the message and the sound.
        if (serverListOpenEvent.isCancelled()) {
            return;
        }
        player.openInventory(ServerListGui(player));
        player.sendMessage(
                ChatColor.translateAlternateColorCodes('&', plugin.prefix() + plugin.getMsgFile().getString("opening-serverlist")));
        // The sound is looked up by name at runtime, and useOldSounds picks between the older and
        // the newer constant name.
        player.playSound(player.getLocation(), plugin.useOldSounds() ? Sound.valueOf("NOTE_PLING") : Sound.valueOf("BLOCK_NOTE_PLING"), 1, 1);
    }

}
