/*
 * Tests the Block Finder teleporter end to end. JUnit builds a new instance for each test, so
 * every test gets its own Main whose player starts with the teleporter. Most tests drive the game
 * with text commands such as use, type, key, click, scroll and tp, then check the screen's drawn
 * strings, the item's tooltip, the player's last message and position. The rule tests skip the
 * screen and send the mod's packets directly, so they can pass block ids the list never offers.
 */
package ixvavik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class BlockfinderTeleporterTest {
	static final String TELEPORTER = BlockfinderTeleporter.MOD_ID + ":ixvavik";
	final Main game = new Main();

	BlockfinderTeleporterTest() {
		// Every test starts with the teleporter given; the packet tests rely on it until they run
		// clear.
		game.run("give " + TELEPORTER);
	}

	// ─── Helpers ─────────────────────────────────────────────────────────

	List<String> screenText() {
		// Index 0 of each frame's strings is dropped, so on the full list the search text is at 0,
		// the eight rows at 1 to 8 and the range line at 9.
		List<String> drawnText = game.render().drawnText;
		return drawnText.subList(1, drawnText.size());
	}

	List<String> tooltip() {
		return game.tooltip().stream().map(class_2561::getString).toList();
	}

	String message() {
		return game.player.lastMessage.getString();
	}

	void assertAt(double x, double y, double z) {
		// Compares exact doubles, so a restored home must come back as 10.7, not a rounded value.
		assertEquals(List.of(x, y, z), List.of(game.player.method_23317(), game.player.method_23318(), game.player.method_23321()));
	}

	void teleportTo(String blockId) {
		ClientPlayNetworking.send(BlockfinderTeleporter.TELEPORT_TO_BLOCK_PACKET, PacketByteBufs.create().method_10814(blockId));
	}

	// ─── Features ────────────────────────────────────────────────────────

	@Test
	void startRegistersReceiversItemSoundAndToolsEntry() {
		class_1792 item = class_7923.field_41178.method_10223(class_2960.method_12829(TELEPORTER));
		// One per stack, where the stub's Item settings default to 64.
		assertEquals(1, item.method_7882());
		assertEquals(List.of(item), Main.TOOLS.items);
		assertTrue(class_7923.field_41172.method_10250(BlockfinderTeleporter.TELEPORT_SOUND_ID));
		assertTrue(ServerPlayNetworking.RECEIVERS.keySet().containsAll(List.of(BlockfinderTeleporter.TELEPORT_TO_BLOCK_PACKET,
				BlockfinderTeleporter.SET_HOME_PACKET, BlockfinderTeleporter.TELEPORT_HOME_PACKET)));
	}

	@Test
	void useOpensTheScreenOnTheClientOnly() {
		// game.world is a server world whose client flag is false, so calling use on it directly
		// must leave the screen closed.
		game.client.method_1507(null);
		BlockfinderTeleporter.BLOCKFINDER_TELEPORTER_ITEM.method_7836(game.world, game.player, class_1268.field_5808);
		assertNull(game.client.field_1755);
		game.run("use");
		assertInstanceOf(BlockfinderTeleporterScreen.class, game.client.field_1755);
	}

	@Test
	void tooltipShowsInstructionsAndNoHome() {
		assertEquals(List.of("Right-click to open Block Finder GUI", "Search & teleport to any block!", "No home set"), tooltip());
	}

	@Test
	void screenListsHomeAddHomeThenBlocksByName() {
		game.run("use");
		// Fifteen rows: Home, Add Home and the thirteen registered blocks other than the three
		// airs, in name order; eight show at once.
		assertEquals(List.of("Search blocks...", "\u2302 Home (Teleport to saved home)", "\u271a Add Home (Save current location)",
				"Barrier", "Bedrock", "Chain Command Block", "Command Block", "Diamond Ore", "Dirt", "1-8 of 15"), screenText());
	}

	@Test
	void searchFiltersByNameFromTheTopAndEscapeCloses() {
		game.run("use");
		// Scrolling away from the top first is what lets the later 1-8 show that changing the
		// search text scrolls back up.
		game.run("scroll -1");
		game.run("type ORE");
		// A search hides Home and Add Home and matches names regardless of case.
		assertEquals(List.of("ORE", "Diamond Ore", "Gold Ore"), screenText());
		// Key 259 is Backspace; three of them empty the text ORE.
		game.run("key 259");
		game.run("key 259");
		game.run("key 259");
		assertEquals("1-8 of 15", screenText().get(9));
		// Key 256 is Escape, which closes the screen.
		game.run("key 256");
		assertNull(game.client.field_1755);
	}

	@Test
	void scrollMovesThreeRowsWithinTheEnds() {
		game.run("use");
		// Each notch moves three rows and stops at the ends: the start runs from 1 to 15 - 8 + 1 =
		// 8, so the third step down, from 7, is held at 8-15.
		game.run("scroll 1");
		assertEquals("1-8 of 15", screenText().get(9));
		game.run("scroll -1");
		assertEquals("4-11 of 15", screenText().get(9));
		game.run("scroll -1");
		game.run("scroll -1");
		assertEquals("8-15 of 15", screenText().get(9));
		game.run("scroll 1");
		assertEquals("5-12 of 15", screenText().get(9));
	}

	@Test
	void addHomeSavesThePositionOnTheTeleporter() {
		// The message and tooltip cut each coordinate toward zero, so -5.2 shows as -5, not -6.
		game.run("tp 10.7 70 -5.2");
		game.run("use");
		// y 80 falls on the second row, Add Home; y 60, used later, falls on the first.
		game.run("click 100 80");
		assertEquals("Home set at 10, 70, -5!", message());
		assertEquals("Home: 10, 70, -5", tooltip().get(2));
	}

	@Test
	void homeTeleportsToTheSavedHome() {
		game.run("tp 10.7 70 -5.2");
		game.run("use");
		game.run("click 100 80");
		game.run("tp 0 64 0");
		game.run("use");
		game.run("click 100 60");
		// The exact position comes back, not the whole numbers shown in the message.
		assertAt(10.7, 70, -5.2);
		assertEquals("Teleported to Home!", message());
		// Same coordinates in the_nether are refused, so the home also keeps its dimension.
		game.run("tp 0 64 0 the_nether");
		game.run("use");
		game.run("click 100 60");
		assertEquals("Your home is in another dimension!", message());
	}

	@Test
	void blockRowTeleportsBesideTheNearestBlockOfItsKind() {
		// Three ores three blocks apart along x; the middle one is chosen and the player lands
		// centred on the block above it, 0.5, 65, 3.5.
		game.run("setblock -3 64 3 diamond_ore");
		game.run("setblock 0 64 3 diamond_ore");
		game.run("setblock 3 64 3 diamond_ore");
		game.run("use");
		game.run("type diamond");
		game.run("click 100 60");
		assertAt(0.5, 65, 3.5);
		assertEquals("Teleported to Diamond Ore!", message());
	}

	// ─── Rules and error paths ───────────────────────────────────────────

	@Test
	void minesASpaceOnlyWhereItMay() {
		// Encases the ore at 0 60 0 in a stone cube, x and z -1 to 1, y 59 to 62, so no side has
		// room to stand.
		for (int x = -1; x <= 1; x++) {
			for (int y = 59; y <= 62; y++) {
				for (int z = -1; z <= 1; z++) {
					game.run("setblock " + x + " " + y + " " + z + " stone");
				}
			}
		}
		game.run("setblock 0 60 0 diamond_ore");
		teleportTo("minecraft:diamond_ore");
		assertEquals("Teleported to Diamond Ore! (Mined space)", message());
		// The player ends on the z -1 side, in a two-block gap mined at y 60 and 61.
		assertAt(0.5, 60, -0.5);
		assertTrue(game.world.method_8320(new class_2338(0, 60, -1)).method_26215());
		assertTrue(game.world.method_8320(new class_2338(0, 61, -1)).method_26215());

		game.run("setblock 20 60 0 gold_ore");
		game.run("setblock 20 60 -1 water");
		// Bedrock on five sides and water on the sixth leave no spot the mod accepts.
		for (String side : List.of("20 60 1", "21 60 0", "19 60 0", "20 61 0", "20 59 0")) {
			game.run("setblock " + side + " bedrock");
		}
		teleportTo("minecraft:gold_ore");
		assertEquals("Could not find a safe position near the block!", message());
	}

	@Test
	void blockIdsThatCannotBeReachedAreRefused() {
		teleportTo("minecraft:nothing");
		assertEquals("Unknown block: minecraft:nothing", message());
		// Spaces and capitals make the id unparseable, and it is reported like an unknown one.
		teleportTo("Not An Id");
		assertEquals("Unknown block: Not An Id", message());
		teleportTo("minecraft:air");
		assertEquals("Cannot teleport to Air!", message());
		teleportTo("minecraft:gold_ore");
		assertEquals("Could not find minecraft:gold_ore within 128 blocks!", message());
		// Every read in the stub world records its chunk, so an empty set shows the search read no
		// block.
		assertEquals(Set.of(), game.world.loadedChunks);
	}

	@Test
	void packetsNeedTheTeleporterAndHomeNeedsAHome() {
		ClientPlayNetworking.send(BlockfinderTeleporter.TELEPORT_HOME_PACKET, PacketByteBufs.empty());
		assertEquals("No home set! Use 'Add Home' to save your location first.", message());
		game.run("clear");
		for (class_2960 packet : List.of(BlockfinderTeleporter.TELEPORT_HOME_PACKET, BlockfinderTeleporter.SET_HOME_PACKET)) {
			// Clearing the message before each send makes each refusal a new message, not one left
			// over from the step before.
			game.player.lastMessage = null;
			ClientPlayNetworking.send(packet, PacketByteBufs.empty());
			assertEquals("You need the Blockfinder Teleporter in your inventory!", message());
		}
		game.player.lastMessage = null;
		teleportTo("minecraft:stone");
		assertEquals("You need the Blockfinder Teleporter in your inventory!", message());
	}
}
