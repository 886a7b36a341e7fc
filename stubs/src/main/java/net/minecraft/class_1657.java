// Stand-in for Minecraft's PlayerEntity: a position in a world, an inventory, and the messages it is sent.
package net.minecraft;

public abstract class class_1657 {
	class_1937 world;
	final class_1661 inventory = new class_1661();
	double x, y, z;
	public class_2561 lastMessage;

	protected class_1657(class_1937 world) {
		this.world = world;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public void method_7353(class_2561 message, boolean overlay) {
		lastMessage = message;
		System.out.println((overlay ? "[action bar] " : "[chat] ") + message);
	}

	/**
	 * Always slot 0 whatever the hand, where Minecraft uses the selected hotbar slot or the
	 * offhand.
	 */
	public class_1799 method_5998(class_1268 hand) {
		return inventory.method_5438(0);
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public void method_5859(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		System.out.println("[position] " + x + ", " + y + ", " + z);
	}
}
