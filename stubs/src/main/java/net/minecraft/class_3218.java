// Stand-in for Minecraft's ServerWorld: the overworld's block states by position, air where none is set.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3218 extends class_1937 {
	final Map<class_2338, class_2680> states = new HashMap<>();

	public class_3218() {
		super(false);
	}

	public class_2680 method_8320(class_2338 pos) {
		return states.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	public boolean method_8501(class_2338 pos, class_2680 state) {
		states.put(pos, state);
		return true;
	}

	public int method_31607() {
		return -64;
	}

	public int method_31600() {
		return 320;
	}

	public boolean method_22352(class_2338 pos, boolean drop) {
		boolean wasAir = method_8320(pos).method_26215();
		states.remove(pos);
		return !wasAir;
	}
}
