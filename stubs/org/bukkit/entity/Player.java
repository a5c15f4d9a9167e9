/*
 * Keeps state in plain fields and prints what a client would see; unlike Bukkit, setHealth and
 * setMaxHealth take any value without throwing.
 */
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

/**
 * Stand-in for the Bukkit API's Player and for the client behind it: what the client would show
 * is printed as "[NAME] ..." or "[NAME what] ...".
 */
public class Player implements Entity, CommandSender {

	private final Server server;
	private final String name;
	private String displayName;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<Player> hidden = new HashSet<>();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private double maxHealth = 20;
	private int foodLevel = 20;
	private boolean op;
	private boolean online;
	private boolean playedBefore;
	private Inventory openInventory;

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.displayName = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	/** As a nickname plugin sets it. */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public void sendMessage(String message) {
		server.print(name, message);
	}

	public boolean hasPermission(String permission) {
		return server.hasPermission(this, permission);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	/**
	 * Bukkit fires a teleport event that may cancel the move; here no event is fired and the
	 * answer is always true.
	 */
	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	/** Health above the new maximum comes down to it. */
	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public void setPlayedBefore() {
		playedBefore = true;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
		openInventory = null;
	}

	/** A player is never hidden from themselves. */
	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player);
		}
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public Set<Player> getHiddenPlayers() {
		return hidden;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.print(name + " sound", sound + " at " + location);
	}

	public void playEffect(Location location, Effect effect, int data) {
		server.print(name + " effect", effect + " at " + location);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		server.print(name + " menu", inventory.getTitle() + ", " + inventory.getSize() + " slots");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				server.print(name + " menu", "slot " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	/** The open menu, or the player's own inventory when none is open. */
	public Inventory getOpenInventory() {
		return openInventory == null ? inventory : openInventory;
	}

	/** Refused on a channel the plugin did not register as outgoing; printed decoded otherwise. */
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		// Bukkit throws its own ChannelNotRegisteredException here, not IllegalArgumentException.
		if (!server.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Channel " + channel + " is not registered as outgoing");
		}
		StringBuilder text = new StringBuilder();
		// Reading the payload as writeUTF strings is this stub's own step: bytes that do not read
		// as such strings throw IllegalArgumentException, where a real server sends them as they
		// are.
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
			while (in.available() > 0) {
				text.append(text.length() == 0 ? "" : " ").append(in.readUTF());
			}
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
		server.print(name + " " + channel, text.toString());
	}

	/** Times in ticks; a null title or subtitle is not sent. */
	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		if (title != null) {
			server.print(name + " title", title + " (fade in " + fadeIn + ", stay " + stay + ", fade out " + fadeOut + ")");
		}
		if (subtitle != null) {
			server.print(name + " subtitle", subtitle);
		}
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		server.print(name + " tab header", header);
		server.print(name + " tab footer", footer);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			String text = BaseComponent.toLegacyText(components);
			server.print(position == ChatMessageType.ACTION_BAR ? name + " actionbar" : name, text);
		}
	}
}
