// Stand-in for Minecraft's MutableText: a string and its colour.
package net.minecraft;

public class class_5250 implements class_2561 {
	final String string;
	class_124 formatting;

	class_5250(String string) {
		this.string = string;
	}

	/**
	 * Replaces any earlier formatting; Minecraft merges them.
	 */
	public class_5250 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	public String getString() {
		return string;
	}

	@Override
	public String toString() {
		return (formatting == null ? "" : "(" + formatting.colour + ") ") + string;
	}
}
