/*
 * Resolves an enchantment from either a Bukkit constant name or a lowercase human-readable name.
 * The Bukkit lookup runs first, and the switch then replaces its result when the lowercased input
 * matches a readable name. Any other input keeps whatever Enchantment.getByName returned.
 */
package me.amon.qqcontrol;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentHelper {
	
	/**
	 * Example: "Fire Protection" lowercases to "fire protection" and returns PROTECTION_FIRE,
	 * while "DAMAGE_ALL" matches no case and keeps the Bukkit result. The name must not be null,
	 * because toLowerCase is called on it.
	 */
	public static Enchantment getByName(String name) {
		Enchantment ench = Enchantment.getByName(name);
		
		// Human-readable names override the Bukkit lookup
		switch(name.toLowerCase()) {
		case "protection":
			ench = Enchantment.PROTECTION_ENVIRONMENTAL;
			break;
		case "fire protection":
			ench = Enchantment.PROTECTION_FIRE;
			break;
		case "feather falling":
			ench = Enchantment.PROTECTION_FALL;
			break;
		case "blast protection":
			ench = Enchantment.PROTECTION_EXPLOSIONS;
			break;
		case "projectile protection":
			ench = Enchantment.PROTECTION_PROJECTILE;
			break;
		
		case "respiration":
			ench = Enchantment.OXYGEN;
			break;
		case "aqua affinity":
			ench = Enchantment.WATER_WORKER;
			break;
		case "thorns":
			ench = Enchantment.THORNS;
			break;
		case "depth strider":
			ench = Enchantment.DEPTH_STRIDER;
			break;
			
		case "sharpness":
			ench = Enchantment.DAMAGE_ALL;
			break;
		case "smite":
			ench = Enchantment.DAMAGE_UNDEAD;
			break;
		case "bane of arthropods":
			ench = Enchantment.DAMAGE_ARTHROPODS;
			break;
		
		case "knockback":
			ench = Enchantment.KNOCKBACK;
			break;
		case "fire aspect":
			ench = Enchantment.FIRE_ASPECT;
			break;
		case "looting":
			ench = Enchantment.LOOT_BONUS_MOBS;
			break;
			
		case "efficiency":
			ench = Enchantment.DIG_SPEED;
			break;
		case "silk touch":
			ench = Enchantment.SILK_TOUCH;
			break;
		case "unbreaking":
			ench = Enchantment.DURABILITY;
			break;
		case "fortune":
			ench = Enchantment.LOOT_BONUS_BLOCKS;
			break;
			
		case "power":
			ench = Enchantment.ARROW_DAMAGE;
			break;
		case "flame":
			ench = Enchantment.ARROW_FIRE;
			break;
		case "infinity":
			ench = Enchantment.ARROW_INFINITE;
			break;
		case "punch":
			ench = Enchantment.ARROW_KNOCKBACK;
			break;
			
		case "luck of the sea":
			ench = Enchantment.LUCK;
			break;
		case "lure":
			ench = Enchantment.LURE;
			break;
		}
		
		// Names unknown to both lookups pass straight through, so the result can be null and
		// callers must check it.
		return ench;
	}
	
}
