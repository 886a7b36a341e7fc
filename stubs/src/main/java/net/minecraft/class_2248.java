// Stand-in for Minecraft's Block: whether it is solid, air or a still fluid.
package net.minecraft;

public class class_2248 {
	final boolean solid, air, fluid;
	final class_2680 defaultState = new class_2680(this);

	public class_2248(boolean solid, boolean air, boolean fluid) {
		this.solid = solid;
		this.air = air;
		this.fluid = fluid;
	}

	public String method_9539() {
		class_2960 id = class_7923.field_41175.method_10221(this);
		return "block." + id.namespace + "." + id.path;
	}

	public class_2680 method_9564() {
		return defaultState;
	}
}
