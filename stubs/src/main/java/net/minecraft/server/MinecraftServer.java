// Stand-in for Minecraft's server: tasks run at once, on the caller's thread.
package net.minecraft.server;

public class MinecraftServer {
	public void execute(Runnable task) {
		// Minecraft hands tasks from other threads to its server thread.
		task.run();
	}
}
