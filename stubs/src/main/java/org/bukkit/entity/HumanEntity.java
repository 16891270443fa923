// Stand-in for the Bukkit server API: who clicks an inventory.
package org.bukkit.entity;

public interface HumanEntity {
}
