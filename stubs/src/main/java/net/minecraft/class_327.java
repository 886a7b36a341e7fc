// Stand-in for Minecraft's TextRenderer: one fixed font, every character 6 pixels wide.
package net.minecraft;

public class class_327 {
	public int method_1727(String text) {
		return text.length() * 6;
	}

	public String method_27523(String text, int maxWidth) {
		return text.substring(0, Math.min(text.length(), maxWidth / 6));
	}
}
