// Stand-in for the Bukkit server API: an online player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Declares only a few of Bukkit's Player methods.
 */
public interface Player extends HumanEntity, CommandSender {
	void chat(String message);

	boolean isOnline();

	PlayerInventory getInventory();

	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);

	InventoryView openInventory(Inventory inventory);

	void closeInventory();
}
