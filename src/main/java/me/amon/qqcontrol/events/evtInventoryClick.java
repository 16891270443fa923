/*
 * Cancels each click on a non-empty slot made while an inventory with one of the two enchantment
 * GUI titles is open, then passes the clicked item, that inventory and the player to the matching
 * guiEnchantment handler.
 */
package me.amon.qqcontrol.events;

import me.amon.qqcontrol.StringHelper;
import me.amon.qqcontrol.inventoryguis.guiEnchantment;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class evtInventoryClick implements Listener {

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		ItemStack item = e.getCurrentItem();
		Inventory inv = e.getInventory();
		Player p = (Player) e.getWhoClicked();
		
		// Empty slots and type id 0 end here, so the handlers never get a null item.
		if (item == null || item.getTypeId() == 0) {
			return;
		}
		
		if (inv.getTitle().equals(StringHelper.guiEnchantLevelSelect)) {
			e.setCancelled(true);
			guiEnchantment.onLevelInventoryClick(item, inv, p);
		} else if (inv.getTitle().equals(StringHelper.guiEnchantTitle)) {
			e.setCancelled(true);
			guiEnchantment.onEnchantmentInventoryClick(item, inv, p);
		}
	}

}
