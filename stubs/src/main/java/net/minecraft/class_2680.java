// Stand-in for Minecraft's BlockState: one state a block.
package net.minecraft;

public class class_2680 {
	final class_2248 block;

	class_2680(class_2248 block) {
		this.block = block;
	}

	public class_2248 method_26204() {
		return block;
	}

	/**
	 * Ignores world and position, unlike Minecraft's shape-based check.
	 */
	public boolean method_26212(class_1922 world, class_2338 pos) {
		return block.solid;
	}

	public boolean method_26215() {
		return block.air;
	}

	public class_3610 method_26227() {
		return new class_3610(block.fluid);
	}
}
