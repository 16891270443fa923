/*
 * Handles /qqall for players. The arguments are joined into one line, and for each online player
 * the "<>" placeholder is replaced with that player's name. The line is then sent through the
 * caller's own chat, so it runs once per player.
 */
package me.amon.qqcontrol.commands;

import me.amon.qqcontrol.StringHelper;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdAll implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("qqall")) {
			
			if (!(cs instanceof Player)) {
				cs.sendMessage("§cThis command can only be executed by a player.");
				return true;
			}
			
			Player p = (Player) cs;
			
			if (!cs.hasPermission("qqc.all")) {
				cs.sendMessage(StringHelper.noPermission);
				return true;
			}
			
			if (args.length < 1) {
				cs.sendMessage(StringHelper.prefix + "You need to enter at least 1 argument.");
				// Returning false lets Bukkit show the command's usage text.
				return false;
			}
			
			// Each argument is followed by a space, so ["tp", "<>"] becomes "tp <> " with a
			// trailing space.
			String commandToRun = "";
			for (int i = 0; i < args.length; i++) {
				commandToRun += args[i] + " ";
			}
			
			for (Player allPlayers : Bukkit.getOnlinePlayers()) {
				// "<>" is replaced by each online player's name
				String modifiedCommand = commandToRun.replaceAll("<>", allPlayers.getName());
				
				p.chat(modifiedCommand);
			}
			
			// The count is read again after the loop, so it is the number of players online now,
			// not the number of messages actually sent.
			p.sendMessage(StringHelper.prefix + "§aThe action was executed §6" + Bukkit.getOnlinePlayers().size() + "§a times.");
			
			return true;
		}
		
		return false;
	}

}
