// Stand-in for Minecraft's Formatting: the colours the mod uses.
package net.minecraft;

public enum class_124 {
	field_1061("red"), field_1060("green"), field_1063("dark_gray"), field_1075("aqua"), field_1080("gray");

	final String colour;

	class_124(String colour) {
		this.colour = colour;
	}
}
