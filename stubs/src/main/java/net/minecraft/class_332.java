// Stand-in for Minecraft's DrawContext: draws into an image at GUI scale 2 and keeps the strings it drew.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final BufferedImage image;
	final Graphics2D graphics;
	public final List<String> drawnText = new ArrayList<>();

	public class_332(int width, int height) {
		image = new BufferedImage(width * 2, height * 2, BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
		graphics.scale(2, 2);
		graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
	}

	/**
	 * Corners are taken as given, so with x2 below x1 nothing is drawn, where Minecraft swaps
	 * them.
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	public void method_25292(int x1, int x2, int y, int color) {
		method_25294(x1, y, x2 + 1, y + 1, color);
	}

	public void method_25301(int x, int y1, int y2, int color) {
		method_25294(x, y1 + 1, x + 1, y2, color);
	}

	public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
		drawnText.add(text);
		graphics.setColor(new Color((color & 0xFCFCFC) >> 2));
		graphics.drawString(text, x + 1, y + 9);
		graphics.setColor(new Color(color));
		graphics.drawString(text, x, y + 8);
		return x + textRenderer.method_1727(text) + 1;
	}

	public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
		method_25303(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
	}

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		method_25300(textRenderer, text.getString(), centerX, y, color);
	}
}
