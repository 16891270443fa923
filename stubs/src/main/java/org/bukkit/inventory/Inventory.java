// Stand-in for the Bukkit server API: an inventory with a title and numbered slots.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	int getSize();

	String getTitle();

	ItemStack getItem(int index);

	// Stores a copy of the item, as a server does.
	void setItem(int index, ItemStack item);

	int firstEmpty();

	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
