/*
 * Builds GUI item stacks with a display name and lore, and maps one-based chest grid coordinates
 * to slot indices, for the menus in this package. Items from getItem get a §r prefix on their
 * title; modify keeps the title as given.
 */
package me.amon.qqcontrol.inventoryguis;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryItem {
	/**
	 * Rows and columns are one-based on a nine-wide grid, so position(1, 9) is slot 8, position(2,
	 * 1) is slot 9 and position(7, 6) is slot 59.
	 */
	public static int position(int row, int col) {
		return (row - 1) * 9 + (col - 1);
	}

	public static ItemStack getItem(Material m, String title, String description, int amount) {
		// Wraps the single string as one lore line.
		return getItem(m, title, Arrays.asList(description), amount);
	}

	public static ItemStack getItem(Material m, String title, String description) {
		return getItem(m, title, description, 1);
	}

	public static ItemStack getItem(Material m, String title, List<String> description) {
		return getItem(m, title, description, 1);
	}

	public static ItemStack getItem(Material m, String title, List<String> description, int amount) {
		title = "§r" + title;
		ItemStack is = new ItemStack(m, amount);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(title);
		im.setLore(description);
		is.setItemMeta(im);
		return is;

	}

	/**
	 * Changes the given stack's meta and returns that same stack, not a new one.
	 */
	public static ItemStack modify(ItemStack is, String title, String description) {
		return modify(is, title, Arrays.asList(description));
	}

	public static ItemStack modify(ItemStack is, String title, List<String> description) {
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(title);
		im.setLore(description);
		is.setItemMeta(im);
		return is;

	}
}
