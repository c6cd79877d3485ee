/*
 * Stops players from clicking items tagged with an "ID:" marker in the second lore line, read with
 * colour codes stripped, in any of the listed container types. Clicks are allowed when the open
 * window's title matches the available-tools or my-tools menus. A blocked click is cancelled and
 * the player gets the NoItemManupilation message.
 */
package net.SolviVel.RentingCraft.Listeners;

import java.util.List;

import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class InventoryClick implements Listener {
    public static Plugin plugin;
    public InventoryClick(MainClass instance){
        plugin = instance;
    }

    @EventHandler
    public void OnInventoryClick(InventoryClickEvent event){
        Inventory inv = event.getInventory();
        // Clicks in inventory types not named here are never checked.
        if(inv.getType() == InventoryType.ANVIL || inv.getType() == InventoryType.BEACON || inv.getType() == InventoryType.BREWING || inv.getType() == InventoryType.CHEST || inv.getType() == InventoryType.CRAFTING || inv.getType() == InventoryType.CREATIVE || inv.getType() == InventoryType.DISPENSER || inv.getType() == InventoryType.DROPPER || inv.getType() == InventoryType.ENCHANTING || inv.getType() == InventoryType.ENDER_CHEST || inv.getType() == InventoryType.FURNACE || inv.getType() == InventoryType.HOPPER || inv.getType() == InventoryType.MERCHANT || inv.getType() == InventoryType.WORKBENCH){
            // An empty slot or an item without lore leads to a null somewhere in this chain. The
            // resulting NullPointerException is swallowed below, so such clicks are allowed.
            try {
                ItemStack item = event.getCurrentItem();
                ItemMeta im = item.getItemMeta();
                List<String> lore = im.getLore();
                // Items with fewer than two lore lines are left alone, since index 1 holds the
                // marker.
                if(lore.size() >= 2) {
                    if (ChatColor.stripColor(lore.get(1)).contains("ID:")) {
                        if (inv.getName().equals(MainClass.Global.InvAvailableTools.getName()) || inv.getName().equals(MainClass.Global.InvMyTools.getName())) {
                            //do nothing, inventory is allowed
                        } else {
                            event.setCancelled(true);
                            MainClass.tell((Player) event.getWhoClicked(), "NoItemManupilation");
                        }
                    }
                }
            } catch(NullPointerException e){
                //do nothing
            }
        }
    }

}
