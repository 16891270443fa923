/*
 * Builds a two-step chest menu that adds an enchantment at a chosen level to the item a player
 * holds, and handles clicks in each step. getLevelInventory lays out glass panes whose display
 * names are the levels 1 to 9000. onLevelInventoryClick passes the clicked pane's name to
 * getEnchantmentInventory, which shows that level in slot 4 and one named item for each
 * enchantment. onEnchantmentInventoryClick reads the level back from slot 4 and the enchantment
 * from the clicked item's name. The handlers rely on the builders' display names and slot layout,
 * so a change to one side must be matched on the other.
 */
package me.amon.qqcontrol.inventoryguis;

import java.util.Arrays;

import me.amon.qqcontrol.EnchantmentHelper;
import me.amon.qqcontrol.StringHelper;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class guiEnchantment {
	/**
	 * Returns a five-row, 45-slot menu. Rows 2 to 5 hold levels where the pane at row r, column c
	 * means c times 10 to the power r minus 2. For example, row 4, column 3 is 300. Row 1 holds
	 * only the info item and the leave door.
	 */
	public static Inventory getLevelInventory() {
		Inventory ei = Bukkit.createInventory(null, 9 * 5, StringHelper.guiEnchantLevelSelect);

		// The "Leave" title is matched case-insensitively by both click handlers, so the word must
		// stay in the name.
		ei.setItem(InventoryItem.position(1, 9),
				InventoryItem.getItem(Material.WOOD_DOOR, "§l§4Leave", "§aAbort and exit this menu."));

		ei.setItem(InventoryItem.position(1, 1),
				InventoryItem.getItem(Material.getMaterial(76), "§4Select enchantment level",
						Arrays.asList("§2Multiplicators:", " §r§lWhite SelectionItem: x1",
								ChatColor.AQUA + " §lBlue SelectionItem: x10",
								ChatColor.GREEN + " §lGreen SelectionItem: x100",
								" §4§lRed SelectionItem: x1000")));

		// The DyeColor data value picks the pane colour; only the colour and stack size tell the
		// four multipliers apart on screen.
		ItemStack WhiteSelectionItem = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.WHITE.getData());
		ItemStack BlueSelectionItem = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.LIGHT_BLUE.getData());
		ItemStack GreenSelectionItem = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GREEN.getData());
		ItemStack RedSelectionItem = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.RED.getData());

		// The stack size equals the digit of the level, here 1, so the count drawn on the pane
		// matches the level's leading digit. The title is set without a §r prefix because modify
		// adds none, so onLevelInventoryClick reads exactly "1".
		WhiteSelectionItem.setAmount(1);
		ei.setItem(InventoryItem.position(2, 1),
				InventoryItem.modify(WhiteSelectionItem, "1", "Create an enchantment with level 1"));
		
		// The same stack object is reused for each slot, each time with a new amount and title.
		WhiteSelectionItem.setAmount(2);
		ei.setItem(InventoryItem.position(2, 2),
				InventoryItem.modify(WhiteSelectionItem, "2", "Create an enchantment with level 2"));
		
		WhiteSelectionItem.setAmount(3);
		ei.setItem(InventoryItem.position(2, 3),
				InventoryItem.modify(WhiteSelectionItem, "3", "Create an enchantment with level 3"));
		
		WhiteSelectionItem.setAmount(4);
		ei.setItem(InventoryItem.position(2, 4),
				InventoryItem.modify(WhiteSelectionItem, "4", "Create an enchantment with level 4"));
		
		WhiteSelectionItem.setAmount(5);
		ei.setItem(InventoryItem.position(2, 5),
				InventoryItem.modify(WhiteSelectionItem, "5", "Create an enchantment with level 5"));
		
		WhiteSelectionItem.setAmount(6);
		ei.setItem(InventoryItem.position(2, 6),
				InventoryItem.modify(WhiteSelectionItem, "6", "Create an enchantment with level 6"));
		
		WhiteSelectionItem.setAmount(7);
		ei.setItem(InventoryItem.position(2, 7),
				InventoryItem.modify(WhiteSelectionItem, "7", "Create an enchantment with level 7"));
		
		WhiteSelectionItem.setAmount(8);
		ei.setItem(InventoryItem.position(2, 8),
				InventoryItem.modify(WhiteSelectionItem, "8", "Create an enchantment with level 8"));
		
		WhiteSelectionItem.setAmount(9);
		ei.setItem(InventoryItem.position(2, 9),
				InventoryItem.modify(WhiteSelectionItem, "9", "Create an enchantment with level 9"));
		
		
		// Blue row: amounts 1 to 9 stand for levels 10 to 90, e.g. an amount of 4 is titled "40".
		BlueSelectionItem.setAmount(1);
		ei.setItem(InventoryItem.position(3, 1),
				InventoryItem.modify(BlueSelectionItem, "10", "Create an enchantment with level 10"));
		
		BlueSelectionItem.setAmount(2);
		ei.setItem(InventoryItem.position(3, 2),
				InventoryItem.modify(BlueSelectionItem, "20", "Create an enchantment with level 20"));
		
		BlueSelectionItem.setAmount(3);
		ei.setItem(InventoryItem.position(3, 3),
				InventoryItem.modify(BlueSelectionItem, "30", "Create an enchantment with level 30"));
		
		BlueSelectionItem.setAmount(4);
		ei.setItem(InventoryItem.position(3, 4),
				InventoryItem.modify(BlueSelectionItem, "40", "Create an enchantment with level 40"));
		
		BlueSelectionItem.setAmount(5);
		ei.setItem(InventoryItem.position(3, 5),
				InventoryItem.modify(BlueSelectionItem, "50", "Create an enchantment with level 50"));
		
		BlueSelectionItem.setAmount(6);
		ei.setItem(InventoryItem.position(3, 6),
				InventoryItem.modify(BlueSelectionItem, "60", "Create an enchantment with level 60"));
		
		BlueSelectionItem.setAmount(7);
		ei.setItem(InventoryItem.position(3, 7),
				InventoryItem.modify(BlueSelectionItem, "70", "Create an enchantment with level 70"));
		
		BlueSelectionItem.setAmount(8);
		ei.setItem(InventoryItem.position(3, 8),
				InventoryItem.modify(BlueSelectionItem, "80", "Create an enchantment with level 80"));
		
		BlueSelectionItem.setAmount(9);
		ei.setItem(InventoryItem.position(3, 9),
				InventoryItem.modify(BlueSelectionItem, "90", "Create an enchantment with level 90"));
		
		
		// Green row: amounts 1 to 9 stand for levels 100 to 900.
		GreenSelectionItem.setAmount(1);
		ei.setItem(InventoryItem.position(4, 1),
				InventoryItem.modify(GreenSelectionItem, "100", "Create an enchantment with level 100"));
		
		GreenSelectionItem.setAmount(2);
		ei.setItem(InventoryItem.position(4, 2),
				InventoryItem.modify(GreenSelectionItem, "200", "Create an enchantment with level 200"));
		
		GreenSelectionItem.setAmount(3);
		ei.setItem(InventoryItem.position(4, 3),
				InventoryItem.modify(GreenSelectionItem, "300", "Create an enchantment with level 300"));
		
		GreenSelectionItem.setAmount(4);
		ei.setItem(InventoryItem.position(4, 4),
				InventoryItem.modify(GreenSelectionItem, "400", "Create an enchantment with level 400"));
		
		GreenSelectionItem.setAmount(5);
		ei.setItem(InventoryItem.position(4, 5),
				InventoryItem.modify(GreenSelectionItem, "500", "Create an enchantment with level 500"));
		
		GreenSelectionItem.setAmount(6);
		ei.setItem(InventoryItem.position(4, 6),
				InventoryItem.modify(GreenSelectionItem, "600", "Create an enchantment with level 600"));
		
		GreenSelectionItem.setAmount(7);
		ei.setItem(InventoryItem.position(4, 7),
				InventoryItem.modify(GreenSelectionItem, "700", "Create an enchantment with level 700"));
		
		GreenSelectionItem.setAmount(8);
		ei.setItem(InventoryItem.position(4, 8),
				InventoryItem.modify(GreenSelectionItem, "800", "Create an enchantment with level 800"));
		
		GreenSelectionItem.setAmount(9);
		ei.setItem(InventoryItem.position(4, 9),
				InventoryItem.modify(GreenSelectionItem, "900", "Create an enchantment with level 900"));
		
		
		// Red row: amounts 1 to 9 stand for levels 1000 to 9000. This is the highest level the
		// menu offers.
		RedSelectionItem.setAmount(1);
		ei.setItem(InventoryItem.position(5, 1),
				InventoryItem.modify(RedSelectionItem, "1000", "Create an enchantment with level 1000"));
		
		RedSelectionItem.setAmount(2);
		ei.setItem(InventoryItem.position(5, 2),
				InventoryItem.modify(RedSelectionItem, "2000", "Create an enchantment with level 2000"));
		
		RedSelectionItem.setAmount(3);
		ei.setItem(InventoryItem.position(5, 3),
				InventoryItem.modify(RedSelectionItem, "3000", "Create an enchantment with level 3000"));
		
		RedSelectionItem.setAmount(4);
		ei.setItem(InventoryItem.position(5, 4),
				InventoryItem.modify(RedSelectionItem, "4000", "Create an enchantment with level 4000"));
		
		RedSelectionItem.setAmount(5);
		ei.setItem(InventoryItem.position(5, 5),
				InventoryItem.modify(RedSelectionItem, "5000", "Create an enchantment with level 5000"));
		
		RedSelectionItem.setAmount(6);
		ei.setItem(InventoryItem.position(5, 6),
				InventoryItem.modify(RedSelectionItem, "6000", "Create an enchantment with level 6000"));
		
		RedSelectionItem.setAmount(7);
		ei.setItem(InventoryItem.position(5, 7),
				InventoryItem.modify(RedSelectionItem, "7000", "Create an enchantment with level 7000"));
		
		RedSelectionItem.setAmount(8);
		ei.setItem(InventoryItem.position(5, 8),
				InventoryItem.modify(RedSelectionItem, "8000", "Create an enchantment with level 8000"));
		
		RedSelectionItem.setAmount(9);
		ei.setItem(InventoryItem.position(5, 9),
				InventoryItem.modify(RedSelectionItem, "9000", "Create an enchantment with level 9000"));

		// Returns with every unlisted slot empty; unlike the enchantment menu, this one gets no
		// spacers.
		return ei;
	}

	/**
	 * Takes the level as the raw display name of the clicked pane, e.g. "300", and returns a
	 * seven-row, 63-slot menu. Category labels sit in columns 1 and 9, and enchantment choices sit
	 * in the columns between. Each choice's title must be a name that EnchantmentHelper.getByName
	 * accepts, because onEnchantmentInventoryClick passes it there after removing §r.
	 */
	public static Inventory getEnchantmentInventory(String level) {
		Inventory ei = Bukkit.createInventory(null, 9 * 7, StringHelper.guiEnchantTitle);

		// Slot 8, matching the leave door in the level menu.
		ei.setItem(InventoryItem.position(1, 9),
				InventoryItem.getItem(Material.WOOD_DOOR, "§l§4Leave", "§aAbort and exit this menu."));

		ei.setItem(InventoryItem.position(1, 1),
				InventoryItem.getItem(Material.getMaterial(76), "§4Info",
						Arrays.asList("§aYou can now select the enchantment type.", "§rThe level of the enchantment will be: §l§6" + level, "", "§7Descriptions from https://www.digminecraft.com/lists/enchantment_list_pc.php")));

		// position(1, 5) is slot 4, the slot onEnchantmentInventoryClick parses the level from.
		// getItem stores the title as "§r" plus the level, e.g. "§r300", and the handler strips
		// that prefix before parsing. This item must stay in that slot with a numeric title.
		ei.setItem(InventoryItem.position(1, 5),
				InventoryItem.getItem(Material.STAINED_GLASS_PANE, level, "§aThe level you selected"));

		// Row 2: helmet and boots enchantments, with labels at column 1 (helmet) and column 9
		// (boots).
		ei.setItem(InventoryItem.position(2, 1), InventoryItem.getItem(Material.IRON_HELMET, "Helmet", "§aEnchantments for Helmets"));
		ei.setItem(InventoryItem.position(2, 3),
				InventoryItem.getItem(Material.LAPIS_BLOCK, "Aqua Affinity", "Speeds up how fast you can mine blocks underwater."));
		ei.setItem(InventoryItem.position(2, 4), InventoryItem.getItem(Material.WATER_BUCKET, "Respiration", "Extends underwater breathing."));
		ei.setItem(InventoryItem.position(2, 9), InventoryItem.getItem(Material.IRON_BOOTS, "Boots", "§aEnchantments for Boots"));
		ei.setItem(InventoryItem.position(2, 7), InventoryItem.getItem(Material.POTION, "Depth Strider", "Speeds up how fast you can move underwater"));
		ei.setItem(InventoryItem.position(2, 6), InventoryItem.getItem(Material.FEATHER, "Feather Falling", "Reduces fall and teleportation damage"));

		// Row 3: enchantments for any armour piece, with the same label at both ends.
		ei.setItem(InventoryItem.position(3, 9), InventoryItem.getItem(Material.ARMOR_STAND, "Armor", "§aEnchantments for all types of Armor"));
		ei.setItem(InventoryItem.position(3, 1), InventoryItem.getItem(Material.ARMOR_STAND, "Armor", "§aEnchantments for all types of Armor"));
		ei.setItem(InventoryItem.position(3, 3), InventoryItem.getItem(Material.TNT, "Blast Protection", "Reduces blast and explosion damage"));
		ei.setItem(InventoryItem.position(3, 4), InventoryItem.getItem(Material.BLAZE_POWDER, "Fire Protection", "Reduces damage caused by fire and lava"));
		ei.setItem(InventoryItem.position(3, 5), InventoryItem.getItem(Material.ARROW, "Projectile Protection", "Reduces projectile damage (arrows, fireballs, fire charges)"));
		ei.setItem(InventoryItem.position(3, 6),
				InventoryItem.getItem(Material.DIAMOND_HELMET, "Protection", "General protection against attacks, fire, lava, and falling"));
		ei.setItem(InventoryItem.position(3, 7), InventoryItem.getItem(Material.JACK_O_LANTERN, "Thorns", "Causes damage to attackers"));

		// Row 4: bow enchantments.
		ei.setItem(InventoryItem.position(4, 1), InventoryItem.getItem(Material.BOW, "Bow", "§aEnchantments for Bows"));
		ei.setItem(InventoryItem.position(4, 9), InventoryItem.getItem(Material.BOW, "Bow", "§aEnchantments for Bows"));
		ei.setItem(InventoryItem.position(4, 3), InventoryItem.getItem(Material.FIREBALL, "Flame", "Turns arrows into flaming arrows"));
		ei.setItem(InventoryItem.position(4, 4), InventoryItem.getItem(Material.FLINT, "Infinity", "Shoots an infinite amount of arrows"));
		ei.setItem(InventoryItem.position(4, 6), InventoryItem.getItem(Material.getMaterial(289), "Power", "Increases damage dealt by the bow"));
		ei.setItem(InventoryItem.position(4, 7),
				InventoryItem.getItem(Material.PISTON_BASE, "Punch", "Increases knockback dealt (enemies repel backwards)"));

		// Row 5 mixes fishing rod choices on the left with sword choices on the right, each side
		// with its own label.
		ei.setItem(InventoryItem.position(5, 1), InventoryItem.getItem(Material.FISHING_ROD, "Fishing Rod", "§aEnchantments for Fishing Rods"));
		ei.setItem(InventoryItem.position(5, 3),
				InventoryItem.getItem(Material.COOKED_FISH, "Lure", "Increases the rate of fish biting your hook"));
		ei.setItem(InventoryItem.position(5, 4),
				InventoryItem.getItem(Material.GOLD_INGOT, "Luck of the Sea", "Increases chances of catching valuable items"));

		ei.setItem(InventoryItem.position(5, 9), InventoryItem.getItem(Material.IRON_SWORD, "Sword Enchantments", "§aEnchantments for swords and axes"));

		ei.setItem(InventoryItem.position(5, 7), InventoryItem.getItem(Material.FLINT, "Sharpness", "Increases attack damage dealt to mobs"));
		ei.setItem(InventoryItem.position(5, 6), InventoryItem.getItem(Material.ROTTEN_FLESH, "Smite", "Increases attack damage against undead mobs"));

		// Row 6: tool enchantments.
		ei.setItem(InventoryItem.position(6, 1), InventoryItem.getItem(Material.IRON_PICKAXE, "Tool enchantments", "§aEnchantments for tools"));
		ei.setItem(InventoryItem.position(6, 9), InventoryItem.getItem(Material.IRON_PICKAXE, "Tool enchantments", "§aEnchantments for tools"));
		ei.setItem(InventoryItem.position(6, 3), InventoryItem.getItem(Material.OBSIDIAN, "Efficiency", "Increases how fast you can mine"));
		ei.setItem(InventoryItem.position(6, 4), InventoryItem.getItem(Material.DIAMOND, "Fortune", "Increases block drops from mining"));
		ei.setItem(InventoryItem.position(6, 6), InventoryItem.getItem(Material.MOB_SPAWNER, "Silk Touch", "Mines blocks themselves (fragile items)"));
		ei.setItem(InventoryItem.position(6, 7), InventoryItem.getItem(Material.BEDROCK, "Unbreaking", "Increases durability of item"));

		// Row 7 continues the sword choices that begin in row 5.
		ei.setItem(InventoryItem.position(7, 1), InventoryItem.getItem(Material.IRON_SWORD, "Sword Enchantments", "§aEnchantments for swords and axes"));
		ei.setItem(InventoryItem.position(7, 3), InventoryItem.getItem(Material.STRING, "Bane of Arthropods", "Increases attack damage against arthropods"));
		ei.setItem(InventoryItem.position(7, 4), InventoryItem.getItem(Material.FLINT_AND_STEEL, "Fire Aspect", "Sets target on fire"));
		ei.setItem(InventoryItem.position(7, 5),
				InventoryItem.getItem(Material.PISTON_BASE, "Knockback", "Increases knockback dealt (enemies repel backwards)"));
		ei.setItem(InventoryItem.position(7, 6),
				InventoryItem.getItem(Material.DIAMOND, "Looting", "Increases amount of loot dropped when mob is killed"));

		// fill all remaining empty slots with spacers
		for (int i = 0; i < ei.getSize(); i++) {
			// An empty slot reads as null, and this loop runs after every real item is placed, so
			// only unused slots get a spacer. Each spacer is a fresh stack, given a title with no
			// §r prefix.
			if (ei.getItem(i) == null)
				ei.setItem(i,
						InventoryItem.modify(new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.BLACK.getData()), "Spacer", "§7You can ignore this."));
		}

		return ei;
	}

	/**
	 * Closes the menu on a leave click. A click on any glass pane opens the enchantment menu, with
	 * the pane's display name as the level. Other items do nothing.
	 */
	@SuppressWarnings("deprecation")
	public static void onLevelInventoryClick(ItemStack item, Inventory inv, Player p) {
		// There is no return here, so a later check still runs; the door is not a glass pane, so
		// nothing further happens for it.
		if (item.getItemMeta().getDisplayName().toLowerCase().contains("leave")) {
			p.closeInventory();
		}

		if (item.getType() == Material.STAINED_GLASS_PANE) {
			p.closeInventory();
			// The name is the plain level text set by modify in getLevelInventory, e.g. "50".
			String level = item.getItemMeta().getDisplayName();

			// The level menu is closed first, then the new menu is opened.
			p.openInventory(getEnchantmentInventory(level));
		}
	}

	/**
	 * Reads the level from slot 4 of the open menu and the enchantment from the clicked item's
	 * name. It then adds that enchantment to the held item and messages the player.
	 */
	public static void onEnchantmentInventoryClick(ItemStack item, Inventory inv, Player p) {
		// An exception from reading the clicked item's name is printed and swallowed, and the
		// method carries on to the parsing below.
		try {
			if (item.getItemMeta().getDisplayName().toLowerCase().contains("leave")) {
				p.closeInventory();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Slot 4 holds a title such as "§r300". Removing every "§r" leaves "300", which parses to
		// 300. Any other text there makes parseInt throw NumberFormatException.
		int level = Integer.parseInt(inv.getItem(4).getItemMeta().getDisplayName().replaceAll("§r", ""));
		// Prints the clicked item and its meta to standard output.
		System.out.println(item);
		System.out.println(item.getItemMeta());
		// For example, "§rSharpness" becomes "Sharpness", the key handed to
		// EnchantmentHelper.getByName.
		String enchantment = item.getItemMeta().getDisplayName().replaceAll("§r", "");
		if (enchantment == null)
			return;
		ItemStack inhand = p.getItemInHand();
		// An item with type id 0 counts as an empty hand and goes to the else branch.
		if (inhand != null && inhand.getTypeId() != 0) {
			Enchantment ench = EnchantmentHelper.getByName(enchantment);
			// addUnsafeEnchantment skips Bukkit's level and item-type limits, so levels such as
			// 9000 and enchantments that don't fit the held item are still applied.
			inhand.addUnsafeEnchantment(ench, level);
			p.sendMessage(StringHelper.prefix + "§aThe enchantment §6" + ench.getName() + "§a was added to §6" + inhand.getItemMeta().getDisplayName());
			// The held stack is set back into the player's hand after the enchantment is added.
			p.setItemInHand(inhand);
		} else {
			// This message has no StringHelper.prefix, unlike the success message.
			p.sendMessage("You don't have anything in your hand...");
		}

	}
}
