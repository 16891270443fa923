/*
 * Holds shared chat and inventory-title strings. The messages are built from prefix once, when the
 * class initializes, so later changes to prefix do not reach them.
 */
package me.amon.qqcontrol;

public class StringHelper {

	public static String prefix = "§r[§dqq§2Control§r] ";
	
	// Generic/standard messages
	public static String noPermission = prefix + "§cYou don't have permission to use that command!";
	
	public static String msgPlayerOffline = prefix + "§cThe selected player seems to be offline.";
	
	// Inventories and such
	public static String guiEnchantLevelSelect = "§2Select level";
	public static String guiEnchantTitle = "§2Select enchantment type";
	
}
