// Stand-in for Minecraft's MinecraftClient: a scaled window of 427 x 240, the open screen and the connection.
package net.minecraft;

public class class_310 {
	static final class_310 INSTANCE = new class_310();
	public final int width = 427, height = 240;
	public final class_327 field_1772 = new class_327();
	public class_437 field_1755;
	public class_3244 connection;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen == null) {
			System.out.println("[screen] closed");
		} else {
			screen.method_25423(this, width, height);
			System.out.println("[screen] opened: " + screen.field_22785.getString());
		}
	}
}
