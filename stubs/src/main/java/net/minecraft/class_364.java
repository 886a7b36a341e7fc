// Stand-in for Minecraft's Element.
package net.minecraft;

/**
 * Unlike Minecraft, the input methods have no defaults returning false.
 */
public interface class_364 {
	boolean method_25402(double mouseX, double mouseY, int button);

	boolean method_25404(int keyCode, int scanCode, int modifiers);

	boolean method_25400(char chr, int modifiers);

	boolean method_25370();

	void method_25365(boolean focused);
}
