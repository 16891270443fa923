/*
 * Handles /qqenchant by opening, for a player with permission, the level-selection inventory built
 * by guiEnchantment.
 */
package me.amon.qqcontrol.commands;

import me.amon.qqcontrol.StringHelper;
import me.amon.qqcontrol.inventoryguis.guiEnchantment;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdEnchant implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("qqenchant")) {
			
			if (!cs.hasPermission("qqc.enchant")) {
				cs.sendMessage(StringHelper.noPermission);
				return true;
			}
			
			if (cs instanceof Player) {
				Player p = (Player) cs;
				
				p.openInventory(guiEnchantment.getLevelInventory());
			} else {
				cs.sendMessage("Sorry, but this command needs to be executed as a player.");
			}
			
			// True is returned for both player and console, so a refused console sender sees only
			// the message and no usage text.
			return true;
		}
		
		return false;
	}

}
