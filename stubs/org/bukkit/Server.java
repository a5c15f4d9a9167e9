package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, and for the Bukkit API's Server in the same class. It does a
 * server's part for the one plugin that plugin.yml on the classpath names: creates and enables it,
 * routes its commands, runs the scheduler's ticks and disables it. There is no network and no
 * world simulation: what would reach a client is printed as "[who] text".
 */
public class Server {

	private final File folder;
	private final PrintStream out;
	private final List<World> worlds = Arrays.asList(new World("world"), new World("world_nether"),
			new World("world_the_end"));
	/** Every player seen since the start, online or not. */
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Object> permissionDefaults = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Messenger messenger = new Messenger();
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private JavaPlugin plugin;

	/** The plugin's data folder is plugins/NAME under the given server folder. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	/** Reads plugin.yml, its commands and permission defaults, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> commandEntries = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : commandEntries.entrySet()) {
			// Aliases in plugin.yml are not read, so only a command's own name dispatches, unlike
			// Bukkit.
			commands.put(entry.getKey(), new PluginCommand((String) entry.getValue().get("usage")));
		}
		Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) description.get("permissions");
		for (Map.Entry<String, Map<String, Object>> entry : permissions.entrySet()) {
			permissionDefaults.put(entry.getKey(), entry.getValue().get("default"));
		}
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new PluginDescriptionFile(name, String.valueOf(description.get("version"))),
				new File(folder, "plugins/" + name));
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** One server tick: runs the scheduled tasks that are due. */
	public void tick() {
		scheduler.tick();
	}

	public void print(String who, String text) {
		out.println("[" + who + "] " + text);
	}

	/** What a real server logs when plugin code throws: the line here, the trace on standard error. */
	public void error(String what, Throwable cause) {
		print("error", what + ": " + cause);
		cause.printStackTrace();
	}

	/** Ops hold every permission; other players only those that plugin.yml gives by default. */
	public boolean hasPermission(Player player, String permission) {
		Object byDefault = permissionDefaults.getOrDefault(permission, "op");
		// Ops pass even where plugin.yml sets the default to false or "not op"; in Bukkit those
		// defaults deny the permission to ops.
		return player.isOp() || "true".equals(String.valueOf(byDefault)) || "not op".equals(byDefault);
	}

	/** Runs a command line with no leading slash; a false answer from its executor prints its usage. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + commandLine);
			return false;
		}
		if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
		return true;
	}

	/** The player of that name, made on first sight at the main world's spawn. */
	public Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(this, n, worlds.get(0).getSpawnLocation()));
	}

	public Player onlinePlayer(String name) {
		Player player = players.get(name);
		if (player == null || !player.isOnline()) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values().stream().filter(Player::isOnline).collect(Collectors.toList());
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public Inventory createInventory(Player owner, int size, String title) {
		// The owner is ignored here; in Bukkit it becomes the inventory's holder.
		return new Inventory(size, title);
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public World getWorld(String name) {
		return worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null);
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Messenger getMessenger() {
		return messenger;
	}
}
