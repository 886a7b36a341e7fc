/*
 * Registers the teleport sound, the teleporter item and its creative-tab entry, then installs
 * three server packet receivers. Each receiver decodes its payload and passes the work to the
 * server thread through server.execute. Every handler first requires a teleporter stack in the
 * player's inventory. Home data lives in the tag of the first matching stack: set-home writes
 * HasHome, the coordinates and a dimension string, and teleport-home reads them back and refuses
 * when the dimension differs. Block teleport searches cube shells out to 128 blocks, tries nearby
 * spots that are already open, and as a last resort breaks two blocks to make room.
 */
package ixvavik;

import ixvavik.item.BlockfinderTeleporterItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlockfinderTeleporter implements ModInitializer {
	public static final String MOD_ID = "blockfinder-teleporter-dzz4qa5o";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * These identifiers are shared with the client screen, which sends on them while
	 * registerNetworking listens; both sides must use the same values.
	 */
	public static final class_2960 TELEPORT_TO_BLOCK_PACKET = new class_2960(MOD_ID, "teleport_to_block");
	public static final class_2960 SET_HOME_PACKET = new class_2960(MOD_ID, "set_home");
	public static final class_2960 TELEPORT_HOME_PACKET = new class_2960(MOD_ID, "teleport_home");

	public static final class_2960 TELEPORT_SOUND_ID = new class_2960(MOD_ID, "blockfinder_teleport");
	/**
	 * Stays null until onInitialize assigns it, so playTeleportSound depends on initialization
	 * having run first.
	 */
	public static class_3414 TELEPORT_SOUND;

	public static class_1792 BLOCKFINDER_TELEPORTER_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Blockfinder Teleporter Mod!");

		// Register sound
		TELEPORT_SOUND = class_3414.method_47908(TELEPORT_SOUND_ID);
		// The sound must be registered here, before any handler can play it.
		class_2378.method_10230(class_7923.field_41172, TELEPORT_SOUND_ID, TELEPORT_SOUND);

		// Register Item
		class_2960 itemId = new class_2960(MOD_ID, "ixvavik");
		// The item settings call method_7889(1), and the registered instance is kept so that
		// findTeleporterInInventory can compare items by identity.
		BLOCKFINDER_TELEPORTER_ITEM = class_2378.method_10230(class_7923.field_41178, itemId,
				new BlockfinderTeleporterItem(new class_1792.class_1793().method_7889(1)));

		// Add to creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
				.register(entries -> {
					// The lambda reads the static field when the tab is built, which is why the
					// item is registered above before this listener is added.
					entries.method_45421(BLOCKFINDER_TELEPORTER_ITEM);
				});

		// Register server-side packet receivers
		registerNetworking();
	}

	private void registerNetworking() {
		// Teleport to specific block
		ServerPlayNetworking.registerGlobalReceiver(TELEPORT_TO_BLOCK_PACKET,
				(server, player, handler, buf, responseSender) -> {
					// The string is read on the receiving side with a 256-character cap, so the
					// task scheduled next carries only the decoded string and not the buffer.
					String blockIdStr = buf.method_10800(256);
					// Runs the handler on the server thread, where world reads, block breaking and
					// teleporting happen.
					server.execute(() -> handleTeleportToBlock(player, blockIdStr));
				});

		// Set home
		ServerPlayNetworking.registerGlobalReceiver(SET_HOME_PACKET,
				(server, player, handler, buf, responseSender) -> {
					// The packet carries no payload, so nothing is read from buf.
					server.execute(() -> handleSetHome(player));
				});

		// Teleport home
		ServerPlayNetworking.registerGlobalReceiver(TELEPORT_HOME_PACKET,
				(server, player, handler, buf, responseSender) -> {
					server.execute(() -> handleTeleportHome(player));
				});
	}

	// ─── Inventory Helpers ───────────────────────────────────────────────

	private class_1799 findTeleporterInInventory(class_3222 player) {
		// Scans slots in order and returns the stack object itself, so tag edits land on the item.
		// With several teleporters, set-home and teleport-home both use the first one found.
		// Returns null when there is none.
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (stack.method_7909() == BLOCKFINDER_TELEPORTER_ITEM) {
				return stack;
			}
		}
		return null;
	}

	// ─── Server Handlers ─────────────────────────────────────────────────

	private void handleSetHome(class_3222 player) {
		class_1799 stack = findTeleporterInInventory(player);
		if (stack == null) {
			player.method_7353(class_2561.method_43470("You need the Blockfinder Teleporter in your inventory!")
					.method_27692(class_124.field_1061), true);
			return;
		}

		// Writes directly into the stack's tag, so the saved home travels with that item.
		class_2487 nbt = stack.method_7948();
		nbt.method_10556("HasHome", true);
		nbt.method_10549("HomeX", player.method_23317());
		nbt.method_10549("HomeY", player.method_23318());
		nbt.method_10549("HomeZ", player.method_23321());
		// Stored as the string form of the world's key id, and handleTeleportHome compares it as a
		// string.
		nbt.method_10582("HomeDim", player.method_37908().method_27983().method_29177().toString());

		// The int casts truncate toward zero only for display, so -3.7 shows as -3 while the
		// stored doubles keep full precision.
		player.method_7353(class_2561.method_43470("Home set at " +
				(int) player.method_23317() + ", " + (int) player.method_23318() + ", " + (int) player.method_23321() + "!")
				.method_27692(class_124.field_1060), true);
		playTeleportSound(player);
	}

	private void handleTeleportHome(class_3222 player) {
		class_1799 stack = findTeleporterInInventory(player);
		if (stack == null) {
			player.method_7353(class_2561.method_43470("You need the Blockfinder Teleporter in your inventory!")
					.method_27692(class_124.field_1061), true);
			return;
		}

		class_2487 nbt = stack.method_7948();
		// A stack that never went through set-home has no HasHome flag and is rejected here.
		if (!nbt.method_10577("HasHome")) {
			player.method_7353(class_2561.method_43470("No home set! Use 'Add Home' to save your location first.")
					.method_27692(class_124.field_1061), true);
			return;
		}
		// No cross-world move is attempted; the teleport below only moves the player within the
		// current world.
		if (!player.method_37908().method_27983().method_29177().toString().equals(nbt.method_10558("HomeDim"))) {
			player.method_7353(class_2561.method_43470("Your home is in another dimension!")
					.method_27692(class_124.field_1061), true);
			return;
		}

		double homeX = nbt.method_10574("HomeX");
		double homeY = nbt.method_10574("HomeY");
		double homeZ = nbt.method_10574("HomeZ");

		// Uses the exact stored doubles, with no safety check at the destination.
		player.method_5859(homeX, homeY, homeZ);
		player.method_7353(
				class_2561.method_43470("Teleported to Home!").method_27692(class_124.field_1060), true);
		playTeleportSound(player);
	}

	private void handleTeleportToBlock(class_3222 player, String blockIdStr) {
		class_1799 stack = findTeleporterInInventory(player);
		if (stack == null) {
			player.method_7353(class_2561.method_43470("You need the Blockfinder Teleporter in your inventory!")
					.method_27692(class_124.field_1061), true);
			return;
		}

		// Malformed text yields null, and ids not in the block registry are rejected on the same
		// line.
		class_2960 blockId = class_2960.method_12829(blockIdStr);
		if (blockId == null || !class_7923.field_41175.method_10250(blockId)) {
			player.method_7353(class_2561.method_43470("Unknown block: " + blockIdStr)
					.method_27692(class_124.field_1061), true);
			return;
		}

		class_2248 targetBlock = class_7923.field_41175.method_10223(blockId);
		// Air is excluded because the search would match almost any nearby position.
		if (targetBlock == class_2246.field_10124) {
			player.method_7353(class_2561.method_43470("Cannot teleport to Air!")
					.method_27692(class_124.field_1061), true);
			return;
		}

		class_3218 world = player.method_51469();
		class_2338 playerPos = player.method_24515();

		// Find nearest block of the requested type
		class_2338 foundPos = findNearestBlock(world, playerPos, targetBlock, 128);

		if (foundPos == null) {
			player.method_7353(
					class_2561.method_43470("Could not find " + blockIdStr + " within 128 blocks!")
							.method_27692(class_124.field_1061), true);
			return;
		}

		// Try to find a safe adjacent position to stand
		class_2338 safePos = findSafePosition(world, foundPos);

		if (safePos != null) {
			// Teleport player there — no mining needed
			player.method_5859(safePos.method_10263() + 0.5, safePos.method_10264(), safePos.method_10260() + 0.5);
			player.method_7353(
					class_2561.method_43470("Teleported to " + getBlockDisplayName(targetBlock) + "!")
							.method_27692(class_124.field_1060), true);
			playTeleportSound(player);
		} else {
			// Need to mine a space near the block to stand
			class_2338 minedPos = mineSpaceNear(world, foundPos);
			if (minedPos != null) {
				player.method_5859(minedPos.method_10263() + 0.5, minedPos.method_10264(), minedPos.method_10260() + 0.5);
				player.method_7353(
						class_2561.method_43470("Teleported to " + getBlockDisplayName(targetBlock) + "! (Mined space)")
								.method_27692(class_124.field_1060), true);
				playTeleportSound(player);
			} else {
				player.method_7353(
						class_2561.method_43470("Could not find a safe position near the block!")
								.method_27692(class_124.field_1061), true);
			}
		}
	}

	private String getBlockDisplayName(class_2248 block) {
		// Resolves the block's translation key to text on the server for the chat message.
		return class_2561.method_43471(block.method_9539()).getString();
	}

	// ─── Block Search ────────────────────────────────────────────────────

	private class_2338 findNearestBlock(class_3218 world, class_2338 center,
			class_2248 target,
			int maxRadius) {
		// Grows a cube around the centre one radius at a time. Each shell checks its side columns
		// across the clamped height band, then its top and bottom layers, and stops at the first
		// shell that has any hit. Radius 0 checks only the centre block itself.
		class_2338 closest = null;
		double closestDist = Double.MAX_VALUE;

		for (int radius = 0; radius <= maxRadius; radius++) {
			boolean foundInShell = false;
			// The height band is limited by the radius and the world bounds; for example, centre y
			// 64 at radius 3 gives 61 to 67.
			int minY = Math.max(world.method_31607(), center.method_10264() - radius);
			int maxY = Math.min(world.method_31600() - 1, center.method_10264() + radius);

			// Search the shell at this radius
			for (int x = -radius; x <= radius; x++) {
				for (int z = -radius; z <= radius; z++) {
					// Keeps only columns on the ring edge; at radius 2 that is 25 minus 9, or 16
					// columns.
					if (Math.abs(x) != radius && Math.abs(z) != radius)
						continue; // only hollow shell
					// The shift by 4 turns block coordinates into chunk coordinates, so x = 17
					// gives 1 and x = -1 gives -1. Blocks in skipped columns are never found.
					if (!world.method_8393((center.method_10263() + x) >> 4, (center.method_10260() + z) >> 4))
						continue; // never load a chunk

					for (int y = minY; y <= maxY; y++) {
						class_2338 checkPos = center.method_10069(x, y - center.method_10264(), z);
						if (world.method_8320(checkPos).method_26204() == target) {
							// A squared distance is enough here, since it is only compared, never
							// shown.
							double dist = center.method_10262(checkPos);
							if (dist < closestDist) {
								closestDist = dist;
								closest = checkPos.method_10062();
								foundInShell = true;
							}
						}
					}
				}
			}

			// Also check top/bottom of the cube
			for (int y = minY; y <= maxY; y++) {
				// Scans whole layers only at the band's two ends. Edge columns rechecked here
				// cannot replace an equal hit, because the comparison is strict.
				if (y != minY && y != maxY)
					continue;
				for (int x = -radius; x <= radius; x++) {
					for (int z = -radius; z <= radius; z++) {
						if (!world.method_8393((center.method_10263() + x) >> 4, (center.method_10260() + z) >> 4))
							continue;
						class_2338 checkPos = center.method_10069(x, y - center.method_10264(), z);
						if (world.method_8320(checkPos).method_26204() == target) {
							double dist = center.method_10262(checkPos);
							if (dist < closestDist) {
								closestDist = dist;
								closest = checkPos.method_10062();
								foundInShell = true;
							}
						}
					}
				}
			}

			// Returns at the first shell with a hit, even though a later shell can be closer:
			// corner (2,2,2) has squared distance 12, while face (3,0,0) in the next shell has 9.
			if (foundInShell) {
				return closest; // Found at this ring level, good enough
			}
		}

		// A hit always returns inside the loop, so reaching this line means null.
		return closest;
	}

	/**
	 * Tries the six face neighbours first, then four spots two blocks out horizontally and the
	 * four horizontal diagonals. The first spot that passes isSafeToStand is returned as the feet
	 * position.
	 */
	private class_2338 findSafePosition(class_3218 world, class_2338 target) {
		// Check directly adjacent blocks
		class_2338[] adjacents = {
				target.method_10095(), // north
				target.method_10072(), // south
				target.method_10078(), // east
				target.method_10067(), // west
				target.method_10084(), // above
				target.method_10074() // below
		};

		for (class_2338 adj : adjacents) {
			if (isSafeToStand(world, adj)) {
				return adj;
			}
		}

		// Check 2 blocks away horizontally and the diagonals
		class_2338[] extended = {
				target.method_10076(2), target.method_10077(2),
				target.method_10089(2), target.method_10088(2),
				target.method_10095().method_10078(), target.method_10095().method_10067(),
				target.method_10072().method_10078(), target.method_10072().method_10067()
		};

		for (class_2338 ext : extended) {
			if (isSafeToStand(world, ext)) {
				return ext;
			}
		}

		return null;
	}

	/**
	 * Needs a solid block below the feet, no solid block at feet or head, and a passing fluid test
	 * on both.
	 */
	private boolean isSafeToStand(class_3218 world, class_2338 pos) {
		class_2680 ground = world.method_8320(pos.method_10074());
		class_2680 feet = world.method_8320(pos);
		class_2680 head = world.method_8320(pos.method_10084());

		// Need solid ground, air/passable at feet and head
		return ground.method_26212(world, pos.method_10074())
				&& !feet.method_26212(world, pos)
				&& !head.method_26212(world, pos.method_10084())
				&& !feet.method_26227().method_15771()
				&& !head.method_26227().method_15771();
	}

	/**
	 * Makes two passes over the six face neighbours: the first requires existing solid ground, and
	 * the second accepts any spot whose two blocks pass canMine. It breaks the feet and head
	 * blocks with drops and returns the feet position; a spot from the second pass may have
	 * nothing underneath.
	 */
	private class_2338 mineSpaceNear(class_3218 world, class_2338 target) {
		class_2338[] adjacents = {
				target.method_10095(), target.method_10072(),
				target.method_10078(), target.method_10067(),
				target.method_10084(), target.method_10074()
		};

		// First pass: look for positions that already have solid ground
		for (class_2338 adj : adjacents) {
			class_2680 lower = world.method_8320(adj);
			class_2680 upper = world.method_8320(adj.method_10084());
			class_2680 ground = world.method_8320(adj.method_10074());

			if (canMine(lower) && canMine(upper) && ground.method_26212(world, adj.method_10074())) {
				// Air already passes canMine, so this may break an empty position.
				world.method_22352(adj, true);
				world.method_22352(adj.method_10084(), true);
				return adj;
			}
		}

		// Second pass: any mineable spot
		for (class_2338 adj : adjacents) {
			class_2680 lower = world.method_8320(adj);
			class_2680 upper = world.method_8320(adj.method_10084());

			if (canMine(lower) && canMine(upper)) {
				world.method_22352(adj, true);
				world.method_22352(adj.method_10084(), true);
				return adj;
			}
		}

		return null;
	}

	/**
	 * Air is always allowed and the listed blocks never are; for anything else, the block's
	 * fluid-state test decides.
	 */
	private boolean canMine(class_2680 state) {
		if (state.method_26215())
			return true; // air is fine

		// Don't mine protected or unbreakable blocks
		class_2248 block = state.method_26204();
		if (block == class_2246.field_9987 || block == class_2246.field_10398
				|| block == class_2246.field_10027 || block == class_2246.field_10525
				|| block == class_2246.field_10395 || block == class_2246.field_10263
				|| block == class_2246.field_10499) {
			return false;
		}

		return state.method_26227().method_15769();
	}

	private void playTeleportSound(class_3222 player) {
		// Plays the sound at the player's position after the move; passing null as the first
		// argument leaves no player out of hearing it.
		player.method_37908().method_43128(
				null,
				player.method_23317(), player.method_23318(), player.method_23321(),
				TELEPORT_SOUND,
				class_3419.field_15248,
				0.8f, 1.0f);
	}
}
