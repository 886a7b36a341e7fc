// Stand-in for Minecraft's ItemGroups.
package net.minecraft;

public class class_7706 {
	/**
	 * Keyed by Object, not by item group.
	 */
	public static final class_5321<Object> field_41060 = new class_5321<>(new class_2960("minecraft", "tools"));
}
