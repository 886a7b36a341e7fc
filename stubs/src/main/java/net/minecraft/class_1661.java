// Stand-in for Minecraft's PlayerInventory: 36 slots, the main hand at slot 0.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	public final class_1799[] main = new class_1799[36];

	public class_1661() {
		method_5448();
	}

	/**
	 * Counts only the 36 main slots; Minecraft also counts armor and offhand.
	 */
	public int method_5439() {
		return main.length;
	}

	public class_1799 method_5438(int slot) {
		return main[slot];
	}

	public void method_5448() {
		Arrays.setAll(main, slot -> new class_1799(null));
	}
}
