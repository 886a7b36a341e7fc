// Stand-in for the game's launcher: loads the mods of fabric.mod.json as Fabric Loader does and plays them by typed commands.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class Main {
	public static final FabricItemGroupEntries TOOLS = loadMods();
	final Map<class_2960, class_3218> worlds = new HashMap<>();
	public final class_3218 world = dimension("minecraft:overworld");
	public final class_3222 player = new class_3222(world);
	public final class_1937 clientWorld = new class_1937(true, null) {};
	public final class_310 client = class_310.method_1551();
	double mouseX, mouseY;

	public Main() {
		player.method_5859(0.5, 64, 0.5);
		client.connection = new class_3244(new MinecraftServer(), player);
	}

	public static void main(String[] args) throws IOException {
		Main game = new Main();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			game.run(line);
		}
	}

	static FabricItemGroupEntries loadMods() {
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
				Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		try {
			// Each entry must be a plain class name with a public no-argument constructor, and
			// both arrays must be present; Fabric Loader also accepts objects naming an adapter,
			// Class::member references and absent lists.
			for (JsonElement name : entrypoints.getAsJsonArray("main")) {
				((ModInitializer) create(name)).onInitialize();
			}
			for (JsonElement name : entrypoints.getAsJsonArray("client")) {
				((ClientModInitializer) create(name)).onInitializeClient();
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		FabricItemGroupEntries tools = new FabricItemGroupEntries();
		// The tools-tab event fires only once here, at class load after every initializer; Fabric
		// fires it each time that tab's entries are built.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
		for (class_1792 item : tools.items) {
			System.out.println("[tools tab] " + class_7923.field_41178.method_10221(item));
		}
		return tools;
	}

	static Object create(JsonElement name) throws ReflectiveOperationException {
		return Class.forName(name.getAsString()).getConstructor().newInstance();
	}

	public void run(String line) {
		System.out.println("> " + line);
		String[] args = line.trim().split("\\s+");
		try {
			switch (args[0]) {
				case "" -> {}
				case "setblock" -> {
					class_2960 id = class_2960.method_12829(args[4]);
					if (id == null || !class_7923.field_41175.method_10250(id)) {
						System.out.println("Unknown block: " + args[4]);
					} else {
						player.method_51469().method_8501(new class_2338(Integer.parseInt(args[1]), Integer.parseInt(args[2]),
								Integer.parseInt(args[3])), class_7923.field_41175.method_10223(id).method_9564());
						System.out.println("Set " + id);
					}
				}
				case "tp" -> player.method_14251(args.length > 4 ? dimension(args[4]) : player.method_51469(),
						Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]), 0, 0);
				case "give" -> give(args[1]);
				case "clear" -> {
					player.method_31548().method_5448();
					System.out.println("Cleared the inventory");
				}
				case "use" -> {
					class_1792 item = held().method_7909();
					item.method_7836(clientWorld, player, class_1268.field_5808);
					item.method_7836(player.method_51469(), player, class_1268.field_5808);
				}
				case "tooltip" -> tooltip().forEach(System.out::println);
				case "type" -> {
					for (char chr : line.trim().substring(4).trim().toCharArray()) {
						screen().method_25400(chr, 0);
					}
				}
				case "key" -> screen().method_25404(Integer.parseInt(args[1]), 0, 0);
				case "click" -> {
					class_437 screen = screen();
					mouseX = Double.parseDouble(args[1]);
					mouseY = Double.parseDouble(args[2]);
					screen.method_25402(mouseX, mouseY, 0);
				}
				case "scroll" -> screen().method_25401(mouseX, mouseY, Double.parseDouble(args[1]));
				case "screenshot" -> {
					ImageIO.write(render().image, "png", new File(args[1]));
					System.out.println("Saved " + args[1]);
				}
				default -> System.out.println("Unknown command: " + args[0]);
			}
		} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
			System.out.println("Missing or bad argument: " + line);
		} catch (IllegalStateException | IOException e) {
			System.out.println(e.getMessage());
		}
	}

	void give(String name) {
		class_2960 id = class_2960.method_12829(name);
		if (id == null || !class_7923.field_41178.method_10250(id)) {
			System.out.println("Unknown item: " + name);
			return;
		}
		class_1661 inventory = player.method_31548();
		for (int slot = 0; slot < inventory.method_5439(); slot++) {
			if (inventory.method_5438(slot).method_7909() == null) {
				inventory.main[slot] = new class_1799(class_7923.field_41178.method_10223(id));
				System.out.println("Gave " + id + " in slot " + slot);
				return;
			}
		}
		System.out.println("The inventory is full");
	}

	public List<class_2561> tooltip() {
		List<class_2561> lines = new ArrayList<>();
		held().method_7909().method_7851(held(), clientWorld, lines, null);
		return lines;
	}

	public class_332 render() {
		class_332 context = new class_332(client.width, client.height);
		screen().method_25394(context, (int) mouseX, (int) mouseY, 0);
		return context;
	}

	class_3218 dimension(String name) {
		return worlds.computeIfAbsent(class_2960.method_12829(name), class_3218::new);
	}

	class_1799 held() {
		if (player.method_5998(class_1268.field_5808).method_7909() == null) {
			throw new IllegalStateException("Nothing in the main hand");
		}
		return player.method_5998(class_1268.field_5808);
	}

	class_437 screen() {
		if (client.field_1755 == null) {
			throw new IllegalStateException("No screen is open");
		}
		return client.field_1755;
	}
}
