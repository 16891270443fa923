// Stand-in for the Bukkit server API: the materials the plugin uses, with their Minecraft 1.8 ids.
package org.bukkit;

public enum Material {
	AIR(0), BEDROCK(7), LAPIS_BLOCK(22), PISTON_BASE(33), TNT(46), OBSIDIAN(49), MOB_SPAWNER(52),
	REDSTONE_TORCH_ON(76), JACK_O_LANTERN(91), STAINED_GLASS_PANE(160), IRON_PICKAXE(257), FLINT_AND_STEEL(259),
	BOW(261), ARROW(262), DIAMOND(264), GOLD_INGOT(266), IRON_SWORD(267), STRING(287), FEATHER(288), SULPHUR(289),
	IRON_HELMET(306), IRON_BOOTS(309), DIAMOND_HELMET(310), FLINT(318), WOOD_DOOR(324), WATER_BUCKET(326),
	FISHING_ROD(346), COOKED_FISH(350), ROTTEN_FLESH(367), POTION(373), BLAZE_POWDER(377), FIREBALL(385),
	ARMOR_STAND(416);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * Lists only some Bukkit materials, so getMaterial gives null for ids Bukkit would resolve.
	 */
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id)
				return m;
		}
		return null;
	}
}
