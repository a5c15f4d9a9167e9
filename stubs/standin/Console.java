package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for a Minecraft server's console and for what its players do: each line read makes
 * the stand-in server fire the events a real one would (the table in DESIGN.md), then it runs 20
 * ticks, one second. Started by "mvn -q compile exec:java"; the optional argument is the server
 * folder, target/server by default.
 */
public class Console {

	private static final String[] ARMOR = { "boots", "leggings", "chestplate", "helmet" };

	private final Server server;

	public Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server(new File(args.length > 0 ? args[0] : "target/server"), out);
		server.start();
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
		} while (console.line(line == null ? "stop" : line));
	}

	/** Runs one line, then 20 ticks; false once the line was stop. */
	public boolean line(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("stop")) {
			server.stop();
			return false;
		}
		try {
			run(line.trim(), words);
		} catch (RuntimeException e) {
			server.error(line, e);
		}
		ticks(20);
		return true;
	}

	private void ticks(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	private void run(String line, String[] words) {
		if (words[0].endsWith(":")) {
			chat(server.onlinePlayer(words[0].substring(0, words[0].length() - 1)), line.substring(words[0].length()).trim());
			return;
		}
		World world = server.getWorlds().get(0);
		switch (words[0]) {
		case "join":
			join(server.player(words[1]));
			break;
		case "quit":
			quit(server.onlinePlayer(words[1]));
			break;
		case "op":
		case "deop":
			server.player(words[1]).setOp(words[0].equals("op"));
			server.getConsoleSender().sendMessage(words[0] + " " + words[1]);
			break;
		case "slot":
			Player holder = server.onlinePlayer(words[1]);
			call(new PlayerItemHeldEvent(holder, holder.getInventory().getHeldItemSlot(), Integer.parseInt(words[2])));
			// In Bukkit, PlayerItemHeldEvent can be cancelled to keep the old slot; here the new
			// slot is set whatever the listeners do.
			holder.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
			break;
		case "use":
			call(new PlayerInteractEvent(server.onlinePlayer(words[1]), Action.RIGHT_CLICK_AIR));
			break;
		case "click":
			click(server.onlinePlayer(words[1]), Integer.parseInt(words[2]));
			break;
		case "shoot":
			shoot(server.onlinePlayer(words[1]), words);
			break;
		// For break, place, drop and pickup, only the event's verdict is printed; unlike a real
		// server, no block or item changes.
		case "break":
			report(line, new BlockBreakEvent(server.onlinePlayer(words[1])));
			break;
		case "place":
			report(line, new BlockPlaceEvent(server.onlinePlayer(words[1])));
			break;
		case "drop":
			report(line, new PlayerDropItemEvent(server.onlinePlayer(words[1])));
			break;
		case "pickup":
			report(line, new PlayerPickupItemEvent(server.onlinePlayer(words[1])));
			break;
		case "damage":
			damage(server.onlinePlayer(words[1]), Double.parseDouble(words[2]), words.length > 3 ? words[3] : null);
			break;
		case "hunger":
			Player hungry = server.onlinePlayer(words[1]);
			FoodLevelChangeEvent food = new FoodLevelChangeEvent(hungry, hungry.getFoodLevel() - 1);
			if (!report(line, food)) {
				hungry.setFoodLevel(food.getFoodLevel());
			}
			break;
		case "respawn":
			Player dead = server.onlinePlayer(words[1]);
			PlayerRespawnEvent respawn = new PlayerRespawnEvent(dead, world.getSpawnLocation());
			call(respawn);
			dead.teleport(respawn.getRespawnLocation());
			dead.setHealth(dead.getMaxHealth());
			break;
		case "world":
			Player traveller = server.onlinePlayer(words[1]);
			traveller.teleport(server.getWorld(words[2]).getSpawnLocation());
			call(new PlayerChangedWorldEvent(traveller));
			break;
		case "mob":
			report(line, new CreatureSpawnEvent(CreatureSpawnEvent.SpawnReason.valueOf(words[2])));
			break;
		case "rain":
			if (!report(line, new WeatherChangeEvent(words[1].equals("on")))) {
				world.setStorm(words[1].equals("on"));
			}
			break;
		case "thunder":
			if (!report(line, new ThunderChangeEvent(words[1].equals("on")))) {
				world.setThundering(words[1].equals("on"));
			}
			break;
		case "lightning":
			report(line, new LightningStrikeEvent());
			break;
		case "wait":
			ticks(Integer.parseInt(words[1]));
			break;
		case "inv":
			inv(server.onlinePlayer(words[1]));
			break;
		case "who":
			who(server.onlinePlayer(words[1]));
			break;
		case "time":
			for (World each : server.getWorlds()) {
				server.print("time", each.getName() + " " + each.getTime() + ", storm " + each.hasStorm() + ", thunder "
						+ each.isThundering());
			}
			break;
		case "console":
			server.dispatchCommand(server.getConsoleSender(), line.substring("console".length()).trim());
			break;
		default:
			server.print("console", "Unknown console line: " + line);
		}
	}

	private void call(Event event) {
		server.getPluginManager().callEvent(event);
	}

	/** Calls the event and prints whether it was cancelled; true when it was. */
	private boolean report(String line, Cancellable event) {
		call((Event) event);
		server.print(line, event.isCancelled() ? "cancelled" : "allowed");
		return event.isCancelled();
	}

	private void join(Player player) {
		player.setOnline(true);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + player.getName() + " joined the game");
		call(event);
		// A player's data is written once they are in, so the next join is not their first.
		player.setPlayedBefore();
		broadcast(event.getJoinMessage());
	}

	private void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00a7e" + player.getName() + " left the game");
		call(event);
		player.setOnline(false);
		broadcast(event.getQuitMessage());
	}

	private void chat(Player player, String text) {
		if (text.startsWith("/")) {
			player.performCommand(text.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		call(event);
		if (!event.isCancelled()) {
			// The broadcast uses the typed text in a fixed format; a real server formats the
			// event's message with the event's format after listeners run, and runs the event off
			// the main thread.
			broadcast("<" + player.getName() + "> " + text);
		}
	}

	private void broadcast(String message) {
		if (message != null) {
			server.print("broadcast", message);
		}
	}

	private void click(Player player, int slot) {
		Inventory inventory = player.getOpenInventory();
		if (!report("click " + player.getName() + " " + slot, new InventoryClickEvent(inventory, slot, player))) {
			// An allowed click only empties the slot and the item goes nowhere, where a real
			// server would move it to the cursor.
			inventory.setItem(slot, null);
		}
	}

	private void shoot(Player player, String[] words) {
		Location landing = new Location(player.getLocation().getWorld(), Double.parseDouble(words[2]),
				Double.parseDouble(words[3]), Double.parseDouble(words[4]));
		Arrow arrow = new Arrow(player, landing);
		call(new ProjectileHitEvent(arrow));
		server.print("arrow " + player.getName(), arrow.isDead() ? "removed" : "stays at " + landing);
	}

	/** Health 0 is death: the inventory's items drop unless the event takes them away. */
	private void damage(Player player, double amount, String attacker) {
		EntityDamageEvent event = attacker == null ? new EntityDamageEvent(player)
				: new EntityDamageByEntityEvent(server.onlinePlayer(attacker), player);
		if (report("damage " + player.getName(), event) || player.getHealth() == 0) {
			return;
		}
		// The amount is applied directly rather than read back from the event, so a listener can
		// cancel the damage but not change it, unlike Bukkit, where setDamage does.
		player.setHealth(Math.max(0, player.getHealth() - amount));
		if (player.getHealth() > 0) {
			return;
		}
		PlayerInventory inventory = player.getInventory();
		List<ItemStack> drops = new ArrayList<>();
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			drops.add(inventory.getItem(slot));
		}
		for (ItemStack piece : inventory.getArmorContents()) {
			drops.add(piece);
		}
		drops.removeIf(item -> item == null);
		PlayerDeathEvent death = new PlayerDeathEvent(player, drops, 0, player.getName()
				+ (attacker == null ? " died" : " was slain by " + attacker));
		call(death);
		inventory.clear();
		// Drops are only counted and printed; no items are spawned in the world as on a real
		// server.
		server.print("death " + player.getName(), death.getDrops().size() + " drops, " + death.getDroppedExp() + " exp");
		broadcast(death.getDeathMessage());
	}

	private void inv(Player player) {
		PlayerInventory inventory = player.getInventory();
		String who = "inv " + player.getName();
		server.print(who, "held slot " + inventory.getHeldItemSlot());
		for (int slot = 0; slot < 9; slot++) {
			if (inventory.getItem(slot) != null) {
				server.print(who, "slot " + slot + ": " + inventory.getItem(slot));
			}
		}
		ItemStack[] armor = inventory.getArmorContents();
		for (int piece = 0; piece < armor.length; piece++) {
			if (armor[piece] != null) {
				server.print(who, ARMOR[piece] + ": " + armor[piece]);
			}
		}
	}

	private void who(Player player) {
		String hidden = player.getHiddenPlayers().stream().map(Player::getName).sorted().collect(Collectors.joining(", "));
		server.print("who " + player.getName(), player.getLocation() + ", health " + player.getHealth() + "/"
				+ player.getMaxHealth() + ", food " + player.getFoodLevel() + ", " + player.getGameMode()
				+ ", can't see: " + hidden);
	}
}
