// Stand-in for the Bukkit server API: the static calls, answered by the stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import standin.Server;

public final class Bukkit {

	public static PluginManager getPluginManager() {
		return Server.current;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Server.current.players.values();
	}

	public static Player getPlayer(String name) {
		return Server.current.players.get(name.toLowerCase());
	}

	public static int broadcastMessage(String message) {
		Server.current.print("[broadcast] " + message);
		return Server.current.players.size();
	}

	/**
	 * The owner is ignored here, unlike Bukkit, where the inventory keeps it as its holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Server.SimpleInventory(size, title);
	}
}
