/*
 * Entry point of the plugin, tying shared state, data files, event listeners and player commands
 * together. onEnable writes config defaults and reads the language, currency and auto-price
 * settings. It then loads the message, tool and player files, retitles the shared inventories from
 * the messages, restores the next ID counter and registers the listeners, and last hooks up the
 * Vault economy, disabling itself without one. Global holds static state that GUIs and listeners
 * read and change. The commands open those GUIs for players, and tell, give and getMessage are
 * static helpers for messaging and handing over items.
 */
package net.SolviVel.RentingCraft;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import net.SolviVel.RentingCraft.Files.Messages;
import net.SolviVel.RentingCraft.Files.PlayerInfo;
import net.SolviVel.RentingCraft.Files.Tools;
import net.SolviVel.RentingCraft.GUI.AddOffer;
import net.SolviVel.RentingCraft.GUI.MyTools;
import net.SolviVel.RentingCraft.GUI.SetPrice;
import net.SolviVel.RentingCraft.GUI.ToolSelect;
import net.SolviVel.RentingCraft.Listeners.AddOfferItem;
import net.SolviVel.RentingCraft.Listeners.InventoryClick;
import net.SolviVel.RentingCraft.Listeners.InventoryClose;
import net.SolviVel.RentingCraft.Listeners.ItemDurability;
import net.SolviVel.RentingCraft.Listeners.MyToolsClick;
import net.SolviVel.RentingCraft.Listeners.OnItemDrop;
import net.SolviVel.RentingCraft.Listeners.OnPlayerDeath;
import net.SolviVel.RentingCraft.Listeners.RentTool;
import net.SolviVel.RentingCraft.Listeners.SetPriceClick;
import net.SolviVel.RentingCraft.Listeners.SetUsesAndConfirm;
import net.SolviVel.RentingCraft.Listeners.StopOfferClick;
import net.SolviVel.RentingCraft.Listeners.ToolSelectClick;
import net.SolviVel.RentingCraft.Metrics.Metrics;
import net.SolviVel.RentingCraft.Procedures.LoadLanguages;
import net.SolviVel.RentingCraft.Procedures.LoadTools;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin {

	/**
	 * Static state shared across the plugin; the file singletons are created when this class loads
	 * but stay empty until onEnable calls their setup methods.
	 */
	public static class Global {
		public static String prefix = ChatColor.translateAlternateColorCodes('&',
				"&3[&4Renting&2Craft&3] ");
		public static String Language = "EN";
		public static Messages GLMessages = Messages.getInstance();
		public static Tools GLTools = Tools.getInstance();
		public static PlayerInfo GLPlayers = PlayerInfo.getInstance();
		/**
		 * Same object as getConfig(), assigned in onEnable after the files are set up.
		 */
		public static FileConfiguration cfg;
		public static String Currency;
		public static int AutoPrice;

		/**
		 * Mirrors Info.NextID in Players.yml; onEnable sets it from the file, or to 1 when the key
		 * is absent.
		 */
		public static int NextID;

		public static List<String> ToolsList = new ArrayList<String>();
		public static final HashMap<String, String> PriceSetting = new HashMap<String, String>();
		public static final HashMap<String, List<ItemStack>> DeathRentTools = new HashMap<String, List<ItemStack>>();

		/**
		 * Inventories are created with fixed titles when Global is first loaded. onEnable later
		 * replaces InvRentTool, InvAddTool, InvSetPrice, InvMyTools and InvStopOffer with
		 * inventories titled from the message file, while these first two keep their fixed titles.
		 */
		public static Inventory InvSelectTool = Bukkit.createInventory(null, 54,
				ChatColor.translateAlternateColorCodes('&', "&3-----&4Renting&2Craft&3-----"));
		public static Inventory InvAvailableTools = Bukkit.createInventory(null, 54,
				ChatColor.translateAlternateColorCodes('&', "&3-----&4Renting&2Craft&3----"));
		public static Inventory InvRentTool = Bukkit.createInventory(null, 54, "Select amount of uses");
		public static Inventory InvAddTool = Bukkit.createInventory(null, 9, "Place your tool here");
		public static Inventory InvSetPrice = Bukkit.createInventory(null, 9, "Set price by clicking the items");
		public static Inventory InvMyTools = Bukkit.createInventory(null, 54, "The tools you are offering");
		public static Inventory InvStopOffer = Bukkit.createInventory(null, 9, "Stop the offer?");
	}

	/**
	 * Holds the Vault economy provider once setupEconomy succeeds; if it fails, econ is never
	 * assigned.
	 */
	public static Economy econ = null;

	@Override
	public void onEnable() {
		// Simple enable protocol with prompts that the plugin is activated
		loadConfiguration();
		getServer().getPluginManager().registerEvents(new LoadLanguages(this), this);
		// Read after loadConfiguration so the keys exist, and before the messages setup, which
		// builds its file name from Global.Language.
		Global.Language = getConfig().getString("Settings.Language");
		Global.Currency = getConfig().getString("Settings.Currency");
		Global.AutoPrice = getConfig().getInt("Settings.AutoPrice");
		// Loads the languages and sets up the message, tool and player files
		LoadLanguages.Load();
		// Messages setup may reset Global.Language to EN if the file for the chosen language is
		// missing.
		Global.GLMessages.setup(this);
		Global.GLTools.setup(this);
		Global.GLPlayers.setup(this);
		Global.cfg = this.getConfig(); 
		
		// Procedures
		LoadTools.Load();
		// These titles come from the message file, so this must follow GLMessages.setup.
		Global.InvRentTool = Bukkit.createInventory(null, 54, getMessage("InvRentToolName"));
		Global.InvAddTool = Bukkit.createInventory(null, 9, getMessage("InvAddToolName"));
		Global.InvSetPrice = Bukkit.createInventory(null, 9, getMessage("InvSetPriceName"));
		Global.InvMyTools = Bukkit.createInventory(null, 54, getMessage("InvMyToolsName"));
		Global.InvStopOffer = Bukkit.createInventory(null, 9, getMessage("InvStopOfferName"));

		// On a first run, seeds the counter with 1 and saves it, so later runs read it back from
		// the file.
		if (Global.GLPlayers.getPlayers().get("Info.NextID") == null) {
			Global.GLPlayers.getPlayers().set("Info.NextID", 1);
			Global.GLPlayers.savePlayers();
			Global.GLPlayers.reloadPlayers();
			Global.NextID = 1;
		} else {
			Global.NextID = Global.GLPlayers.getPlayers().getInt("Info.NextID");
		}

		// Registers the event listeners
		getServer().getPluginManager().registerEvents(new ToolSelectClick(this), this);
		getServer().getPluginManager().registerEvents(new AddOfferItem(this), this);
		getServer().getPluginManager().registerEvents(new SetPriceClick(this), this);
		getServer().getPluginManager().registerEvents(new RentTool(this), this);
		getServer().getPluginManager().registerEvents(new SetUsesAndConfirm(this), this);
		getServer().getPluginManager().registerEvents(new ItemDurability(this), this);
		getServer().getPluginManager().registerEvents(new MyToolsClick(this), this);
		getServer().getPluginManager().registerEvents(new StopOfferClick(this), this);
		getServer().getPluginManager().registerEvents(new OnItemDrop(this), this);
		getServer().getPluginManager().registerEvents(new OnPlayerDeath(this), this);
		getServer().getPluginManager().registerEvents(new InventoryClick(this), this);
		getServer().getPluginManager().registerEvents(new InventoryClose(this), this);
		try {
			// Loads the metrics
			Metrics metrics = new Metrics(this);
			metrics.start();
			getLogger().info("Metrics loaded succesfull");
		} catch (IOException e) {
			getServer().getLogger().log(Level.WARNING, e.getMessage());
		}
		// The economy check comes last, so the listeners are already registered; if it fails, the
		// plugin disables itself and the final enabled message is skipped.
		if (!this.setupEconomy()) {
			this.getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!",
					this.getDescription().getName()));
			this.getServer().getPluginManager().disablePlugin(this);
			return;
		}

		getLogger().info("plugin correctly enabled");
	}

	/**
	 * addDefault plus copyDefaults(true) makes saveConfig write any missing keys to config.yml
	 * while keeping values already set there. For example, an existing Language of DE stays, and a
	 * missing Currency becomes $.
	 */
	public void loadConfiguration() {
		this.getConfig().addDefault("Settings.Enabled", "true");
		this.getConfig().addDefault("Settings.Language", "EN");
		this.getConfig().addDefault("Settings.AutoPrice", 1);
		this.getConfig().addDefault("Settings.Currency", "$");
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}

	/**
	 * Returns false when the Vault plugin is not installed or when no Economy service is
	 * registered.
	 */
	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			this.getLogger().severe("First");
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			this.getLogger().severe("Second");
			return false;
		}
		econ = rsp.getProvider();
		return (econ != null);
	}

	@Override
	public void onDisable() {
		getLogger().info("[RentingCraft] plugin correctly disabled");
	}

	/**
	 * True only when the whole text parses as a base-10 int: "42" and "-7" pass, while "1.5",
	 * "abc", "3000000000" (above Integer.MAX_VALUE) and null fail.
	 */
	public static boolean isInt(String string) {
		try {
			Integer.parseInt(string);
			return true;
		} catch (NumberFormatException nFE) {
			return false;
		}
	}

	/**
	 * Only players are handled and other senders get no reply. Each command works only with no
	 * arguments and while Settings.Enabled is "true"; it answers with its own message, so it
	 * returns true and the server adds no usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("rent")) { // If the player typed /rent then do the following...
				// Settings.Enabled is compared as the string "true", matching the string default
				// written by loadConfiguration.
				if (getConfig().getString("Settings.Enabled").equals("true")) {
					if (args.length == 0) {
						ToolSelect.Open(player, 1);
					} else {
						tell(player, "IncorrectUsage");
					}
				} else {
					tell(player, "PluginDisabled");
				}
				return true;
			}
			if (cmd.getName().equalsIgnoreCase("offer")) {
				if (getConfig().getString("Settings.Enabled").equals("true")) {
					if (args.length == 0) {
						AddOffer.open(player);
					} else {
						tell(player, "IncorrectUsage");
					}
				} else {
					tell(player, "PluginDisabled");
				}
				return true;
			}
			if (cmd.getName().equalsIgnoreCase("price")) {
				if (getConfig().getString("Settings.Enabled").equals("true")) {
					if (args.length == 0) {
						SetPrice.Open(player);
					} else {
						tell(player, "IncorrectUsage");
					}
				} else {
					tell(player, "PluginDisabled");
				}
				return true;
			}
			if (cmd.getName().equalsIgnoreCase("myoffer")) {
				if (getConfig().getString("Settings.Enabled").equals("true")) {
					if (args.length == 0) {
						MyTools.Open(player, 1);
					} else {
						tell(player, "IncorrectUsage");
					}
				} else {
					tell(player, "PluginDisabled");
				}
				return true;
			}
		}
		// Reached for non-player senders and for command names not matched above; returning false
		// leaves the command unhandled, so the server may reply with its usage text.
		return false;
	}

	/**
	 * Message is a key in the loaded message file, such as "IncorrectUsage"; its text may hold &
	 * colour codes, so "&cNo" is sent as a red "No" after the prefix.
	 */
	public static void tell(Player player, String Message) {
		// Looks up the message, colors it and sends it with the prefix
		String message = Global.GLMessages.getMessages().getString(Message);
		player.sendMessage(Global.prefix + ChatColor.translateAlternateColorCodes('&', message));
	}

	/**
	 * Puts the item into the player's inventory; what finds no room falls at the player's feet.
	 */
	public static void give(HumanEntity player, ItemStack item) {
		// addItem returns the stacks that did not fit, keyed by argument index; each one is
		// dropped separately, so an empty map drops nothing.
		for (ItemStack left : player.getInventory().addItem(item).values()) {
			player.getWorld().dropItemNaturally(player.getLocation(), left);
		}
	}

	/**
	 * Unlike tell, returns the raw text with & codes untranslated and no prefix; onEnable uses it
	 * for inventory titles.
	 */
	public static String getMessage(String Message) {
		return Global.GLMessages.getMessages().getString(Message);
	}

}
