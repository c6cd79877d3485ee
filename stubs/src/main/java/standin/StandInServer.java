package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Stand-in for the game server: loads the plug-in jars in plugins/ after the Vault stand-in, then
 * turns typed lines into what players do (see the README for the verbs). The world is only the
 * ground that dropped items fall to: no blocks, no mobs and no network; only the players, their
 * items and the events.
 */
public class StandInServer implements Server, PluginManager, ServicesManager, World {
	final PrintStream out;
	final VaultStandIn vault;
	private final File pluginsFolder;
	private final Logger logger = Logger.getLogger("Minecraft");
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final Set<Plugin> enabled = new LinkedHashSet<Plugin>();
	private final Map<String, Plugin> commands = new HashMap<String, Plugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<Class<?>, RegisteredServiceProvider<?>>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				server.load(jar);
			}
		}
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.exec(line);
		}
		server.stop();
	}

	/** Becomes Bukkit's server at once, so the plug-ins' classes find it when they load. */
	public StandInServer(File folder, final PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
		Logger root = Logger.getLogger("");
		for (Handler handler : root.getHandlers()) {
			root.removeHandler(handler);
		}
		root.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				String name = record.getLoggerName();
				out.println("[" + record.getLevel() + "] " + (name.equals("Minecraft") ? "" : "[" + name + "] ")
						+ record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown()));
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		pluginsFolder = new File(folder, "plugins");
		vault = new VaultStandIn(new File(pluginsFolder, "Vault"));
		plugins.put("Vault", vault);
	}

	/** Loads the plug-in in a jar, or a folder of classes, with its plugin.yml; null when its depend is missing. */
	public Plugin load(File source) throws Exception {
		// Checks depend only against plug-ins loaded earlier, in sorted file-name order, where
		// Bukkit orders loading by dependencies. Softdepend is not read, and an unmet depend gives
		// null instead of Bukkit's UnknownDependencyException.
		Plugin plugin = JavaPluginLoader.loadPlugin(source, pluginsFolder);
		for (String depend : plugin.getDescription().getDepend()) {
			if (!plugins.containsKey(depend)) {
				logger.severe("Could not load " + source + ": it depends on " + depend + ", which is missing");
				return null;
			}
		}
		plugins.put(plugin.getDescription().getName(), plugin);
		for (String command : plugin.getDescription().getCommands()) {
			commands.put(command.toLowerCase(), plugin);
		}
		return plugin;
	}

	/** Enables the loaded plug-ins, Vault first. */
	public void enable() {
		for (Plugin plugin : new ArrayList<Plugin>(plugins.values())) {
			logger.info("Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
			enabled.add(plugin);
			try {
				plugin.onEnable();
			} catch (Throwable e) {
				logger.log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getName(), e);
				disablePlugin(plugin);
			}
		}
	}

	public void stop() {
		List<Plugin> running = new ArrayList<Plugin>(enabled);
		for (int i = running.size() - 1; i >= 0; i--) {
			disablePlugin(running.get(i));
		}
	}

	/** Runs one typed line. */
	public void exec(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].isEmpty() || words[0].startsWith("#")) {
				return;
			}
			if (words[0].equals("join")) {
				players.put(words[1], new StandInPlayer(words[1], this));
				logger.info(words[1] + " joined the game");
				return;
			}
			if (words[0].equals("stop")) {
				stop();
				return;
			}
			StandInPlayer player = players.get(words[1]);
			if (player == null) {
				out.println("No player named " + words[1] + " is online");
				return;
			}
			switch (words[0]) {
			case "money":
				vault.depositPlayer(words[1], Double.parseDouble(words[2]));
				break;
			case "give":
				give(player, words);
				break;
			case "cmd":
				command(player, words);
				break;
			case "click":
				player.click(Integer.parseInt(words[2]));
				break;
			case "close":
				player.closeInventory();
				break;
			case "hold":
				player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
				break;
			case "wear":
				player.wear(Integer.parseInt(words[2]));
				break;
			case "break":
				use(player, new BlockBreakEvent(player));
				break;
			case "hit":
				use(player, new EntityDamageByEntityEvent(player, new Entity() {}));
				break;
			case "shoot":
				use(player, new EntityShootBowEvent(player));
				break;
			case "use":
				use(player, new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK));
				break;
			case "shear":
				use(player, new PlayerShearEntityEvent(player));
				break;
			case "fish":
				use(player, new PlayerFishEvent(player));
				break;
			case "hurt":
				if (!callEvent(new EntityDamageEvent(player)).isCancelled()) {
					for (ItemStack armor : player.getInventory().getArmorContents()) {
						wear(armor);
					}
				}
				break;
			case "drop":
				drop(player, Integer.parseInt(words[2]));
				break;
			case "chest":
				player.openInventory(createInventory(null, 27, "Chest"));
				break;
			case "die":
				die(player);
				break;
			case "respawn":
				callEvent(new PlayerRespawnEvent(player));
				break;
			case "show":
				player.show();
				break;
			default:
				out.println("Unknown verb: " + words[0]);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			out.println("Bad line (" + e.getMessage() + "): " + line);
		}
	}

	private void give(StandInPlayer player, String[] words) {
		Material type = Material.getMaterial(words[2].toUpperCase());
		if (type == null) {
			throw new IllegalArgumentException("no material " + words[2]);
		}
		ItemStack item = new ItemStack(type, words.length > 3 ? Integer.parseInt(words[3]) : 1,
				(short) (words.length > 4 ? Integer.parseInt(words[4]) : 0));
		for (int i = 5; i < words.length; i++) {
			String[] enchantment = words[i].split(":");
			Enchantment found = Enchantment.getByName(enchantment[0].toUpperCase());
			if (found == null) {
				throw new IllegalArgumentException("no enchantment " + enchantment[0]);
			}
			item.addEnchantment(found, Integer.parseInt(enchantment[1]));
		}
		player.getInventory().addItem(item);
	}

	private void command(StandInPlayer player, String[] words) {
		String label = words[2].replaceFirst("^/", "").toLowerCase();
		Plugin plugin = commands.get(label);
		if (plugin == null || !enabled.contains(plugin)) {
			player.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// Calls onCommand directly, with no alias lookup, no permission check and no usage
			// message when it returns false, all of which Bukkit's command map does.
			plugin.onCommand(player, new Command(label) {}, label, Arrays.copyOfRange(words, 3, words.length));
		} catch (Throwable e) {
			logger.log(Level.SEVERE, "Unhandled exception executing command '" + label + "' in plugin "
					+ plugin.getDescription().getName(), e);
			player.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}

	/** The event, then, unless it was cancelled, the held item wears. */
	private <E extends Event & Cancellable> void use(StandInPlayer player, E event) {
		if (!callEvent(event).isCancelled()) {
			wear(player.getItemInHand());
		}
	}

	private static void wear(ItemStack item) {
		// Adds one damage per use, with no break at full damage and no Unbreaking check; in the
		// game the item breaks.
		if (item.getType().getMaxDurability() > 0) {
			item.setDurability((short) (item.getDurability() + 1));
		}
	}

	private void drop(StandInPlayer player, int slot) {
		final ItemStack item = player.getInventory().getItem(slot);
		if (item == null) {
			return;
		}
		if (!callEvent(new PlayerDropItemEvent(player, () -> item)).isCancelled()) {
			player.getInventory().setItem(slot, null);
			out.println(player.getName() + " dropped " + StandInPlayer.describe(item));
		}
	}

	private void die(StandInPlayer player) {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack item : player.getInventory().getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		for (ItemStack item : player.getInventory().getArmorContents()) {
			if (item.getType() != Material.AIR) {
				drops.add(item);
			}
		}
		callEvent(new PlayerDeathEvent(player, drops));
		player.getInventory().clear();
		Arrays.fill(((SimplePlayerInventory) player.getInventory()).armor, null);
		for (ItemStack item : drops) {
			out.println(player.getName() + " dropped " + StandInPlayer.describe(item));
		}
	}

	/** Hands the event to every registered handler whose parameter type it is an instance of. */
	<E extends Event> E callEvent(E event) {
		// Handlers run in registration order, ignoring EventPriority and ignoreCancelled. Bukkit
		// sorts handlers by priority and skips cancelled events for ignoreCancelled handlers.
		for (Object[] handler : new ArrayList<Object[]>(handlers)) {
			Method method = (Method) handler[2];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[1], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					logger.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to "
							+ ((Plugin) handler[0]).getDescription().getName(), e.getCause() != null ? e.getCause() : e);
				}
			}
		}
		return event;
	}

	<T> void register(Class<T> service, T provider) {
		// Keeps one provider per service class, so a later register replaces the earlier one.
		// Bukkit keeps them all and hands out the one with the highest priority.
		services.put(service, new RegisteredServiceProvider<T>(provider));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned, where Bukkit also registers declared non-public
		// @EventHandler methods.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Object[] { plugin, listener, method });
			}
		}
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	@Override
	public void disablePlugin(Plugin plugin) {
		if (enabled.remove(plugin)) {
			logger.info("Disabling " + plugin.getDescription().getName());
			plugin.onDisable();
			// Only event handlers are dropped and its service registrations stay. Bukkit's
			// disablePlugin also unregisters them and cancels the plug-in's tasks.
			handlers.removeIf(handler -> handler[0] == plugin);
		}
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public Item dropItemNaturally(Location location, ItemStack item) {
		final ItemStack lying = item.clone();
		out.println(StandInPlayer.describe(lying) + " falls to the ground");
		return () -> lying;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Any size is accepted and the holder is ignored; Bukkit rejects a chest size that is not
		// a multiple of 9.
		return new SimpleInventory(size, title, InventoryType.CHEST);
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	@Override
	public OfflinePlayer getOfflinePlayer(final String name) {
		return new OfflinePlayer() {
			@Override
			public String getName() {
				return name;
			}

			@Override
			public Player getPlayer() {
				return players.get(name);
			}
		};
	}
}
