/*
 * Handles /qqforce <player> <words...>. It joins the words after the name and makes the named
 * online player send them as chat. The sender then gets the exact text back.
 */
package me.amon.qqcontrol.commands;

import me.amon.qqcontrol.StringHelper;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdForce implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("qqforce")) {
			
			if (!cs.hasPermission("qqc.force")) {
				cs.sendMessage(StringHelper.noPermission);
				return true;
			}
			
			if (args.length < 2) {
				cs.sendMessage(StringHelper.prefix + "You need to enter at least 2 arguments.");
				// Fewer than two arguments means either the target or the message is missing;
				// false shows the usage text.
				return false;
			}
			
			Player target = Bukkit.getPlayer(args[0]);
			
			if (target == null || !target.isOnline()) {
				cs.sendMessage(StringHelper.msgPlayerOffline);
				return false;
			}
			
			String content = "";
			// The loop starts at 1 to skip the target name, and a space is added only before the
			// second and later words. For example, ["Steve", "hi", "all"] gives "hi all" with no
			// trailing space.
			for (int i = 1; i < args.length; i++) {
				content += (i > 1 ? " " : "") + args[i];
			}
			
			target.chat(content);
			cs.sendMessage(StringHelper.prefix + "§6" + target.getName() + "§a was forced to chat: \"§e" + content + "§a\"");
			
			return true;
		}
		
		return false;
	}

}
