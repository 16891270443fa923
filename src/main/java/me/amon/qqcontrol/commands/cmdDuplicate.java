/*
 * Handles /qqduplicate with no arguments. After checking for a free slot and a non-empty hand, it
 * adds the held item stack to the player's inventory again.
 */
package me.amon.qqcontrol.commands;

import me.amon.qqcontrol.StringHelper;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class cmdDuplicate implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("qqduplicate")) {
			
			if (!cs.hasPermission("qqc.duplicate")) {
				cs.sendMessage(StringHelper.noPermission);
				return true;
			}
			
			// Permission is checked before the player check, so a console without the permission
			// gets the no-permission message.
			if (!(cs instanceof Player)) {
				cs.sendMessage("Only players can execute that command...");
				return false;
			}
			
			Player p = (Player) cs;
			
			if (args.length == 0) {
				
				// firstEmpty returns -1 when no slot is empty.
				if (p.getInventory().firstEmpty() == -1) {
					p.sendMessage(StringHelper.prefix + "§cCan't duplicate - your inventory is full.");
					return true;
				}
				
				ItemStack inHand = p.getItemInHand();
				
				// Bukkit uses type id 0 for air, so that case counts as an empty hand.
				if (inHand == null || inHand.getTypeId() == 0) {
					p.sendMessage(StringHelper.prefix + "§cYou don't have anything in your hand...");
					return true;
				} else {
					// addItem may merge the copy into existing matching stacks, including the held
					// one, rather than filling the empty slot.
					p.getInventory().addItem(inHand);
					p.sendMessage(StringHelper.prefix + "§6" + inHand.getType().name() + "§a was duplicated.");
					return true;
				}
				
			}
			
		}
		
		// Any call with arguments falls through to here, and false makes Bukkit show the usage
		// text.
		return false;
	}

}
