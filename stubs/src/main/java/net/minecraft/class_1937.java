// Stand-in for Minecraft's World: a side and the sounds played in it, which it prints.
package net.minecraft;

public abstract class class_1937 implements class_1922 {
	public final boolean field_9236;
	final class_2960 dimension;

	protected class_1937(boolean isClient, class_2960 dimension) {
		field_9236 = isClient;
		this.dimension = dimension;
	}

	public class_5321<class_1937> method_27983() {
		return new class_5321<>(dimension);
	}

	/**
	 * Only prints, where Minecraft sends the sound to nearby players.
	 */
	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
			float volume, float pitch) {
		System.out.println("[sound] " + sound.id + " at " + x + ", " + y + ", " + z);
	}
}
