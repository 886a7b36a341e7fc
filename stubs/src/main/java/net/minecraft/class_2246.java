// Stand-in for Minecraft's Blocks: the blocks the mod names and a few to build a world with, with their English names.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = register("air", "Air", false, true, false);
	public static final class_2248 field_10543 = register("cave_air", "Cave Air", false, true, false);
	public static final class_2248 field_10243 = register("void_air", "Void Air", false, true, false);
	public static final class_2248 field_10340 = register("stone", "Stone", true, false, false);
	public static final class_2248 field_10566 = register("dirt", "Dirt", true, false, false);
	public static final class_2248 field_10442 = register("diamond_ore", "Diamond Ore", true, false, false);
	public static final class_2248 field_10571 = register("gold_ore", "Gold Ore", true, false, false);
	public static final class_2248 field_9987 = register("bedrock", "Bedrock", true, false, false);
	public static final class_2248 field_10382 = register("water", "Water", false, false, true);
	public static final class_2248 field_10164 = register("lava", "Lava", false, false, true);
	public static final class_2248 field_10398 = register("end_portal_frame", "End Portal Frame", true, false, false);
	public static final class_2248 field_10027 = register("end_portal", "End Portal", false, false, false);
	public static final class_2248 field_10525 = register("command_block", "Command Block", true, false, false);
	public static final class_2248 field_10395 = register("chain_command_block", "Chain Command Block", true, false, false);
	public static final class_2248 field_10263 = register("repeating_command_block", "Repeating Command Block", true, false, false);
	public static final class_2248 field_10499 = register("barrier", "Barrier", true, false, false);

	/**
	 * Also puts each block's English name into class_2561.LANGUAGE, which Minecraft fills from its
	 * language files instead.
	 */
	private static class_2248 register(String path, String name, boolean solid, boolean air, boolean fluid) {
		class_2561.LANGUAGE.put("block.minecraft." + path, name);
		return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", path), new class_2248(solid, air, fluid));
	}
}
