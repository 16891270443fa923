// Stand-in for the Bukkit server API: who owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
