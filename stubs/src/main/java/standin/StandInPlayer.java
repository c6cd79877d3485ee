package standin;

import java.io.PrintStream;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Part of the stand-in game server: an online player with an inventory, a cursor and an open
 * window, whose messages are printed.
 */
class StandInPlayer implements Player {
	private final String name;
	private final StandInServer server;
	private final SimplePlayerInventory inventory;
	private final InventoryView crafting;
	private InventoryView open;
	ItemStack cursor;

	StandInPlayer(String name, StandInServer server) {
		this.name = name;
		this.server = server;
		inventory = new SimplePlayerInventory(name);
		crafting = view(new SimpleInventory(5, "container.crafting", InventoryType.CRAFTING));
	}

	private static InventoryView view(final Inventory top) {
		return new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return top;
			}
		};
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	@Override
	public void sendMessage(String message) {
		// Prints the message with colour codes stripped instead of sending it to a client.
		server.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	@Override
	public InventoryView getOpenInventory() {
		return open != null ? open : crafting;
	}

	/**
	 * Replaces any open window without firing InventoryCloseEvent for it or InventoryOpenEvent for
	 * the new one, both of which Bukkit fires.
	 */
	@Override
	public InventoryView openInventory(Inventory window) {
		open = view(window);
		return open;
	}

	@Override
	public void closeInventory() {
		InventoryView closing = open;
		if (closing == null) {
			return;
		}
		server.callEvent(new InventoryCloseEvent(closing, this));
		if (open == closing) {
			open = null;
		}
		if (cursor != null) {
			inventory.addItem(cursor);
			cursor = null;
		}
	}

	/**
	 * Empty body: Bukkit resends the inventory to the client, and here there is no client.
	 */
	@Override
	public void updateInventory() {
	}

	@Override
	public Location getLocation() {
		return new Location(server, 0, 64, 0);
	}

	@Override
	public World getWorld() {
		return server;
	}

	/** Slots past the window's size are the player's own slots 0-35; -999 is outside the window. */
	void click(int slot) {
		InventoryView view = getOpenInventory();
		if (slot == -999) {
			server.callEvent(new InventoryClickEvent(view, this, slot, null));
			return;
		}
		Inventory top = view.getTopInventory();
		Inventory clicked = slot < top.getSize() ? top : inventory;
		int index = slot < top.getSize() ? slot : slot - top.getSize();
		ItemStack current = clicked.getItem(index);
		InventoryClickEvent event = server.callEvent(
				new InventoryClickEvent(view, this, slot, current == null ? new ItemStack(Material.AIR) : current));
		if (event.isCancelled() || getOpenInventory() != view) {
			return;
		}
		// Always swaps the cursor with the slot, where the game merges a cursor stack into a
		// similar stack already in the slot.
		clicked.setItem(index, cursor);
		cursor = current;
	}

	/** Puts on the armour in that slot, swapping it with what is worn there. */
	void wear(int slot) {
		ItemStack item = inventory.getItem(slot);
		String type = item == null ? "" : item.getType().name();
		int part = type.endsWith("_BOOTS") ? 0 : type.endsWith("_LEGGINGS") ? 1
				: type.endsWith("_CHESTPLATE") ? 2 : type.endsWith("_HELMET") ? 3 : -1;
		if (part < 0) {
			server.out.println(name + " cannot wear that");
			return;
		}
		inventory.slots[slot] = inventory.armor[part];
		inventory.armor[part] = item;
	}

	void show() {
		PrintStream out = server.out;
		out.println("== " + name + " ==");
		if (open != null) {
			out.println("window: " + ChatColor.stripColor(open.getTopInventory().getName()));
			list(open.getTopInventory().getContents());
		}
		out.println("inventory (held slot " + inventory.getHeldItemSlot() + "):");
		list(inventory.getContents());
		out.println("armour: " + describe(inventory.armor[0]) + " / " + describe(inventory.armor[1]) + " / "
				+ describe(inventory.armor[2]) + " / " + describe(inventory.armor[3]));
		out.println("cursor: " + describe(cursor));
		out.println("balance: " + server.vault.getBalance(name));
	}

	private void list(ItemStack[] slots) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				server.out.println("  " + i + ": " + describe(slots[i]));
			}
		}
	}

	static String describe(ItemStack item) {
		if (item == null || item.getType() == Material.AIR) {
			return "-";
		}
		StringBuilder text = new StringBuilder(item.getType() + " x" + item.getAmount());
		if (item.getDurability() != 0) {
			text.append(" damage ").append(item.getDurability());
		}
		if (item.getItemMeta().getDisplayName() != null) {
			text.append(" \"").append(ChatColor.stripColor(item.getItemMeta().getDisplayName())).append('"');
		}
		if (item.getItemMeta().getLore() != null) {
			text.append(" lore [").append(ChatColor.stripColor(String.join(" | ", item.getItemMeta().getLore())))
					.append(']');
		}
		for (Map.Entry<Enchantment, Integer> enchantment : item.getEnchantments().entrySet()) {
			text.append(' ').append(enchantment.getKey().getName()).append(':').append(enchantment.getValue());
		}
		return text.toString();
	}
}
