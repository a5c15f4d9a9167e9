/*
 * Plugin entry point that wires the hub together. On enable it opens the outgoing BungeeCord
 * channel, registers listeners and the nucleushub command tree, and loads five YAML files from the
 * data folder. It then reads the server's internal version to choose sound, action-bar and title
 * behaviour, and starts a once-per-second task. The helpers are built at field initialisation and
 * reach configuration through getters that return null until createFiles has run.
 */
package org.torrira.NucleusHub;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.torrira.NucleusHub.commands.BypassSub;
import org.torrira.NucleusHub.commands.CommandHandler;
import org.torrira.NucleusHub.commands.MenuSub;
import org.torrira.NucleusHub.commands.NucleusHubCmd;
import org.torrira.NucleusHub.commands.ReloadSub;
import org.torrira.NucleusHub.commands.SetFirstSpawnSub;
import org.torrira.NucleusHub.commands.SetSpawnSub;
import org.torrira.NucleusHub.commands.SpawnSub;
import org.torrira.NucleusHub.listeners.BlockBreakPlace;
import org.torrira.NucleusHub.listeners.CreatureSpawn;
import org.torrira.NucleusHub.listeners.InventoryClick;
import org.torrira.NucleusHub.listeners.ItemClick;
import org.torrira.NucleusHub.listeners.ItemDropPickup;
import org.torrira.NucleusHub.listeners.PlayerChangedWorld;
import org.torrira.NucleusHub.listeners.PlayerChat;
import org.torrira.NucleusHub.listeners.PlayerDeathRespawn;
import org.torrira.NucleusHub.listeners.PlayerHealthHunger;
import org.torrira.NucleusHub.listeners.PlayerItemHeld;
import org.torrira.NucleusHub.listeners.PlayerJoinQuit;
import org.torrira.NucleusHub.listeners.ProjectileHit;
import org.torrira.NucleusHub.listeners.WeatherChange;

public class Nucleus extends JavaPlugin {

	/**
	 * Created when the plugin object is constructed, before onEnable has loaded any file.
	 */
	public final ItemsJoin itemsJoin = new ItemsJoin(this);
	public final ServerList serverList = new ServerList(this);
	public final CommandProcessor commandProcessor = new CommandProcessor(this);

	public final TitleAPI titleAPI = new TitleAPI(this);
	public final ActionBarAPI actionBarAPI = new ActionBarAPI(this);

	/**
	 * A different ProjectileHit object from the one registerEvents registers as a listener, so any
	 * state kept in one is not visible through the other.
	 */
	public final ProjectileHit teleportBow = new ProjectileHit(this);

	/**
	 * Set at the start of onEnable and cleared in onDisable; getInstance returns null outside that
	 * window.
	 */
	private static Nucleus instance;

	private File configFile;
	private File messagesFile;
	private File joinitemsFile;
	private File serverlistFile;
	private File spawnFile;

	private FileConfiguration config;
	private FileConfiguration messages;
	private FileConfiguration joinitems;
	private FileConfiguration serverlist;
	private FileConfiguration spawn;

	/**
	 * Keyed by Player objects. bypass is emptied in onDisable, but pvp is not cleared here.
	 */
	public HashSet<Player> bypass = new HashSet<Player>();
	public HashSet<Player> pvp = new HashSet<Player>();

	public String nmsver;
	private boolean oldSounds = false;
	private boolean oldActionBar = false;
	private boolean title = false;

	@Override
	public void onEnable() {
		instance = this;
		// The channel must be registered before any plugin message is sent on it, such as the
		// server switch in CommandProcessor.
		Messenger bungee = Bukkit.getServer().getMessenger();
		bungee.registerOutgoingPluginChannel(this, "BungeeCord");

		registerEvents();
		registerCommands();

		ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
		console.sendMessage(ChatColor.GREEN + getDescription().getName() + " V" + getDescription().getVersion()
				+ " has been enabled... Enjoy :)");

		// Only InvalidConfigurationException from malformed YAML reaches here; read errors are
		// logged inside createFiles.
		try {
			createFiles();
		} catch (InvalidConfigurationException e) {
			getLogger().severe("Error in config file reading or creation > " + e.getMessage());
		}

		// Sounds
		nmsver = Bukkit.getServer().getClass().getPackage().getName();
		// Keeps the last package segment of the server implementation class. A package ending in
		// ".v1_8_R3" yields "v1_8_R3", which sets oldSounds, leaves oldActionBar false because
		// only v1_8_R1 and 1.7 match, and enables titles.
		nmsver = nmsver.substring(nmsver.lastIndexOf(".") + 1);

		if (nmsver.startsWith("v1_8_") || nmsver.startsWith("v1_7_")) {
			oldSounds = true;
		}

		// ActionBar
		if (nmsver.equalsIgnoreCase("v1_8_R1") || nmsver.startsWith("v1_7_")) {
			oldActionBar = true;
		}

		// Title
		if (!nmsver.startsWith("v1_7_")) {
			title = true;
		}

		// Starts at once and repeats every 20 ticks, which is one second at the normal tick rate.
		new TimeScheduler(this).runTaskTimer(this, 0L, 1 * 20L);

		// Clears rain and thunder in every world loaded at enable time; worlds loaded later are
		// not touched here.
		for (World world : Bukkit.getWorlds()) {
			world.setThundering(false);
			world.setStorm(false);
		}

	}

	@Override
	public void onDisable() {
		instance = null;
		bypass.clear();
		ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
		console.sendMessage(ChatColor.RED + getDescription().getName() + " V" + getDescription().getVersion()
				+ " has been disabled... Goodbye :(");
	}

	public void registerEvents() {
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new PlayerJoinQuit(this), this);
		pm.registerEvents(new PlayerChat(this), this);
		pm.registerEvents(new ProjectileHit(this), this);
		pm.registerEvents(new InventoryClick(this), this);
		pm.registerEvents(new ItemDropPickup(this), this);
		pm.registerEvents(new BlockBreakPlace(this), this);
		pm.registerEvents(new PlayerHealthHunger(this), this);
		pm.registerEvents(new ItemClick(this), this);
		pm.registerEvents(new PlayerDeathRespawn(this), this);
		pm.registerEvents(new PlayerChangedWorld(this), this);
		pm.registerEvents(new PlayerItemHeld(this), this);
		pm.registerEvents(new WeatherChange(this), this);
		pm.registerEvents(new CreatureSpawn(this), this);
	}

	/**
	 * All subcommands go through one CommandHandler bound to nucleushub. That command must be
	 * declared in the plugin descriptor, or getCommand returns null.
	 */
	public void registerCommands() {
		CommandHandler handler = new CommandHandler(this);
		handler.register("nucleushub", new NucleusHubCmd());
		handler.register("bypass", new BypassSub(this));
		handler.register("menu", new MenuSub(this));
		handler.register("reload", new ReloadSub(this));
		handler.register("setfirstspawn", new SetFirstSpawnSub(this));
		handler.register("setspawn", new SetSpawnSub(this));
		handler.register("spawn", new SpawnSub(this));
		getCommand("nucleushub").setExecutor(handler);
	}

	public FileConfiguration getCfgFile() {
		return this.config;
	}

	public FileConfiguration getMsgFile() {
		return this.messages;
	}

	public FileConfiguration getJoinItemsFile() {
		return this.joinitems;
	}

	public FileConfiguration getSrvListFile() {
		return this.serverlist;
	}

	public FileConfiguration getSpawnFile() {
		return this.spawn;
	}

	/**
	 * Copies each bundled default into the data folder only when that file is missing, so existing
	 * edits are kept, then loads all five into fresh configurations. Loading stops at the first
	 * IOException, which is logged, leaving that file and any later ones empty. A syntax error
	 * instead throws InvalidConfigurationException to the caller.
	 */
	public void createFiles() throws InvalidConfigurationException {

		configFile = new File(getDataFolder(), "config.yml");
		messagesFile = new File(getDataFolder(), "messages.yml");
		joinitemsFile = new File(getDataFolder(), "joinitems.yml");
		serverlistFile = new File(getDataFolder(), "serverlist.yml");
		spawnFile = new File(getDataFolder(), "spawn.yml");

		// The parent is the data folder; mkdirs creates it on first run.
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			saveResource("config.yml", false);

		}
		if (!messagesFile.exists()) {
			messagesFile.getParentFile().mkdirs();
			saveResource("messages.yml", false);

		}
		if (!joinitemsFile.exists()) {
			joinitemsFile.getParentFile().mkdirs();
			saveResource("joinitems.yml", false);

		}
		if (!serverlistFile.exists()) {
			serverlistFile.getParentFile().mkdirs();
			saveResource("serverlist.yml", false);

		}
		if (!spawnFile.exists()) {
			spawnFile.getParentFile().mkdirs();
			saveResource("spawn.yml", false);

		}

		config = new YamlConfiguration();
		messages = new YamlConfiguration();
		joinitems = new YamlConfiguration();
		serverlist = new YamlConfiguration();
		spawn = new YamlConfiguration();

		try {
			config.load(configFile);
			messages.load(messagesFile);
			joinitems.load(joinitemsFile);
			serverlist.load(serverlistFile);
			spawn.load(spawnFile);

		} catch (IOException e) {
			getLogger().severe("Error in config file creation > " + e.getMessage());
		}
	}

	/**
	 * Writes the in-memory spawn configuration back to spawn.yml; a failure is only logged.
	 */
	public void saveSpawnFile() {
		try {
			spawn.save(spawnFile);
		} catch (IOException e) {
			getLogger().severe("Error in spawn file saving > " + e.getMessage());
		}
	}

	public static Nucleus getInstance() {
		return instance;
	}

	public String prefix() {
		return getMsgFile().getString("prefix");
	}

	/**
	 * Returns null when no world name is stored. Missing coordinates read as 0.0, and a name with
	 * no loaded world gives a Location whose world is null.
	 */
	public Location getFirstSpawnLoc() {
		if(getSpawnFile().getString("first-spawn.world")==null){
			return null;
		}
		return new Location(Bukkit.getWorld(getSpawnFile().getString("first-spawn.world")),
				getSpawnFile().getDouble("first-spawn.x"), getSpawnFile().getDouble("first-spawn.y"),
				getSpawnFile().getDouble("first-spawn.z"), (float) getSpawnFile().getDouble("first-spawn.yaw"),
				(float) getSpawnFile().getDouble("first-spawn.pitch"));
	}
	
	/**
	 * Follows the same rules as getFirstSpawnLoc, reading the spawn section.
	 */
	public Location getSpawnLoc() {
		if(getSpawnFile().getString("spawn.world")==null){
			return null;
		}
		return new Location(Bukkit.getWorld(getSpawnFile().getString("spawn.world")),
				getSpawnFile().getDouble("spawn.x"), getSpawnFile().getDouble("spawn.y"),
				getSpawnFile().getDouble("spawn.z"), (float) getSpawnFile().getDouble("spawn.yaw"),
				(float) getSpawnFile().getDouble("spawn.pitch"));
	}

	/**
	 * True only while the player is in the bypass set, which setBypassing adds to and
	 * setUnBypassing removes from.
	 */
	public boolean isBypassing(Player player) {
		if (bypass.contains(player)) {
			return true;
		} else
			return false;
	}

	public void setBypassing(Player player) {
		bypass.add(player);
	}

	public void setUnBypassing(Player player) {
		bypass.remove(player);
	}
	
	public String getNmsVer() {
		return nmsver;
	}
	
	/**
	 * Set once in onEnable from the version string, and false until then.
	 */
	public boolean useOldSounds() {
		return oldSounds;
	}
	
	public boolean useOldActionBar() {
		return oldActionBar;
	}
	
	public boolean useTitle() {
		return title;
	}


}
