// Stand-in for Minecraft's ServerWorld: a dimension's block states by position, air where none is set; a read loads its chunk.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_3218 extends class_1937 {
	final Map<class_2338, class_2680> states = new HashMap<>();
	public final Set<class_2338> loadedChunks = new HashSet<>();

	public class_3218(class_2960 dimension) {
		super(false, dimension);
	}

	public class_2680 method_8320(class_2338 pos) {
		loadedChunks.add(new class_2338(pos.x >> 4, 0, pos.z >> 4));
		return states.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	public boolean method_8393(int chunkX, int chunkZ) {
		return loadedChunks.contains(new class_2338(chunkX, 0, chunkZ));
	}

	public boolean method_8501(class_2338 pos, class_2680 state) {
		method_8320(pos);
		states.put(pos, state);
		return true;
	}

	/**
	 * Every dimension gets -64 here, where Minecraft's Nether starts at 0.
	 */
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
