/*
 * Handles /qqclearchat. It broadcasts a configured number of blank lines to push old chat out of
 * view, then announces who cleared it.
 */
package me.amon.qqcontrol.commands;

import me.amon.qqcontrol.StringHelper;
import me.amon.qqcontrol.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class cmdClearChat implements CommandExecutor {
	
	/**
	 * Kept only to read the plugin config each time the command runs.
	 */
	private main plugin;
	
	public cmdClearChat(main m) {
		this.plugin = m;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("qqclearchat")) {
			
			if (!cs.hasPermission("qqc.clearchat")) {
				cs.sendMessage(StringHelper.noPermission);
				return true;
			}
			
			// The value is read on every call, so config edits apply immediately. A missing key
			// gives getInt's default of 0, which sends only the announcement.
			int amount = plugin.getConfig().getInt("settings.clearchatspacers");
			for (int i = 0; i < amount; i++) {
				Bukkit.broadcastMessage(" ");
			}
			
			Bukkit.broadcastMessage(StringHelper.prefix + "§aThe chat was cleared by §6" + cs.getName());
			
			return true;
		}
		
		return false;
	}

}
