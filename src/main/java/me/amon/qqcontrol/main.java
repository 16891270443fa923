/*
 * Plugin entry point. On enable it registers the inventory-click listener and binds each qq
 * command to its executor. It then writes a default clear-chat spacer count when the config has no
 * settings section.
 */
package me.amon.qqcontrol;

import me.amon.qqcontrol.commands.cmdAll;
import me.amon.qqcontrol.commands.cmdClearChat;
import me.amon.qqcontrol.commands.cmdDuplicate;
import me.amon.qqcontrol.commands.cmdEnchant;
import me.amon.qqcontrol.commands.cmdForce;
import me.amon.qqcontrol.events.evtInventoryClick;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		registerEvents();
		registerCommands();
		
		// The default is written only when the whole settings section is absent. A settings
		// section without clearchatspacers is left as it is, and /qqclearchat then reads 0.
		if (!getConfig().contains("settings")) { loadDefaultConfig(); }
	}
	
	@Override
	public void onDisable() {
		
	}
	
	public void loadDefaultConfig() {
		getConfig().set("settings.clearchatspacers", 125);
		saveConfig();
	}
	
	private void registerCommands() {
		cmdForce exForce = new cmdForce();
		cmdAll exAll = new cmdAll();
		// Only the clear-chat executor needs the plugin, which it uses to read the config.
		cmdClearChat exClearChat = new cmdClearChat(this);
		cmdEnchant exEnchant = new cmdEnchant();
		cmdDuplicate exDuplicate = new cmdDuplicate();
		
		// Each name must be declared in the plugin's plugin.yml. Otherwise getCommand returns null
		// and setExecutor throws, which stops onEnable before the config default is written.
		getCommand("qqforce").setExecutor(exForce);
		getCommand("qqall").setExecutor(exAll);
		getCommand("qqclearchat").setExecutor(exClearChat);
		getCommand("qqenchant").setExecutor(exEnchant);
		getCommand("qqduplicate").setExecutor(exDuplicate);
	}
	
	private void registerEvents() {
		evtInventoryClick invClickEvent = new evtInventoryClick();
		
		Bukkit.getPluginManager().registerEvents(invClickEvent, this);
	}
	
}
