// Stand-in for Minecraft's Screen: hands clicks, keys and characters to its children; Escape closes it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789, field_22790;
	final List<class_364> children = new ArrayList<>();
	class_364 focused;

	protected class_437(class_2561 title) {
		field_22785 = title;
	}

	public final void method_25423(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_364 child : children) {
			((class_4068) child).method_25394(context, mouseX, mouseY, delta);
		}
	}

	public void method_25420(class_332 context) {
		context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
	}

	public boolean method_25402(double mouseX, double mouseY, int button) {
		for (class_364 child : children) {
			if (child.method_25402(mouseX, mouseY, button)) {
				method_48265(child);
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns false without asking children, where Minecraft passes the scroll to the child under
	 * the cursor.
	 */
	public boolean method_25401(double mouseX, double mouseY, double amount) {
		return false;
	}

	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		// Escape closes even if method_25421 returns false, where Minecraft checks it first.
		if (keyCode == 256) {
			method_25419();
			return true;
		}
		return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
	}

	public boolean method_25400(char chr, int modifiers) {
		return focused != null && focused.method_25400(chr, modifiers);
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public boolean method_25421() {
		return true;
	}

	protected <T extends class_364 & class_4068> T method_37063(T child) {
		children.add(child);
		return child;
	}

	protected void method_48265(class_364 element) {
		if (focused != null) {
			focused.method_25365(false);
		}
		focused = element;
		element.method_25365(true);
	}
}
