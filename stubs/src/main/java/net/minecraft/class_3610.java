// Stand-in for Minecraft's FluidState: empty, or a still source block.
package net.minecraft;

public class class_3610 {
	final boolean still;

	class_3610(boolean still) {
		this.still = still;
	}

	public boolean method_15769() {
		return !still;
	}

	public boolean method_15771() {
		return still;
	}
}
