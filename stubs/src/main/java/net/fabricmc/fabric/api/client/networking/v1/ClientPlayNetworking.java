// Stand-in for Fabric API's ClientPlayNetworking: a packet reaches the server's receiver over the client's connection.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3244;

public final class ClientPlayNetworking {
	public static void send(class_2960 channel, class_2540 buf) {
		class_3244 connection = class_310.method_1551().connection;
		// Calls the server receiver at once, with a null sender, unlike Fabric, which sends a
		// packet.
		ServerPlayNetworking.RECEIVERS.get(channel).receive(connection.server, connection.player, connection, buf, null);
	}
}
