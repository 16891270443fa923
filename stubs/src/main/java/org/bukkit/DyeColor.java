// Stand-in for the Bukkit server API: the dye colours the plugin uses, with their wool data values.
package org.bukkit;

public enum DyeColor {
	WHITE(0), LIGHT_BLUE(3), GREEN(13), RED(14), BLACK(15);

	private final byte data;

	DyeColor(int data) {
		this.data = (byte) data;
	}

	public byte getData() {
		return data;
	}
}
