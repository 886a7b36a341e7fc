// Stand-in for Minecraft's TypedActionResult: nothing in the stand-in reads it.
package net.minecraft;

public class class_1271<T> {
	/**
	 * Keeps neither argument, unlike Minecraft's result, which holds the value.
	 */
	public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
		return new class_1271<>();
	}
}
