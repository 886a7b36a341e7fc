// Stand-in for Minecraft's TextFieldWidget: typed characters up to its max length, Backspace deletes one.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 implements class_364, class_4068 {
	final class_327 textRenderer;
	final int x, y, width, height;
	String text = "";
	int maxLength = 32;
	Consumer<String> changedListener = text -> {};
	class_2561 placeholder;
	boolean focused;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
		this.textRenderer = textRenderer;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	public void method_1863(Consumer<String> changedListener) {
		this.changedListener = changedListener;
	}

	public void method_47404(class_2561 placeholder) {
		this.placeholder = placeholder;
	}

	public boolean method_25370() {
		return focused;
	}

	public void method_25365(boolean focused) {
		this.focused = focused;
	}

	public boolean method_25402(double mouseX, double mouseY, int button) {
		return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	/**
	 * Adds any character, where Minecraft needs the field active and skips invalid characters.
	 */
	public boolean method_25400(char chr, int modifiers) {
		if (text.length() < maxLength) {
			setText(text + chr);
		}
		return true;
	}

	/**
	 * Only Backspace, code 259, is handled; Minecraft's field also takes arrows, Delete, Home, End
	 * and shortcuts.
	 */
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (keyCode != 259) {
			return false;
		}
		if (!text.isEmpty()) {
			setText(text.substring(0, text.length() - 1));
		}
		return true;
	}

	void setText(String text) {
		this.text = text;
		changedListener.accept(text);
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_25294(x - 1, y - 1, x + width + 1, y + height + 1, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
		context.method_25294(x, y, x + width, y + height, 0xFF000000);
		boolean empty = text.isEmpty() && placeholder != null;
		context.method_25303(textRenderer, textRenderer.method_27523(empty ? placeholder.getString() : text, width - 8),
				x + 4, y + (height - 8) / 2, empty ? 0x707070 : 0xE0E0E0);
	}
}
