/*
 * Shows a searchable, scrolling list whose first two entries are home actions, followed by every
 * block sorted by name. Init builds allEntries, the search field filters them into
 * filteredEntries, and render draws eight rows starting at scrollOffset. A click maps its y
 * position to a row, sends the matching packet and closes the screen. Render, click and scroll all
 * share filteredEntries and scrollOffset, and each search change resets the offset to 0.
 */
package ixvavik;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_124;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class BlockfinderTeleporterScreen extends class_437 {

	private class_342 searchField;
	/**
	 * Rebuilt on every init, and filteredEntries keeps the same order.
	 */
	private final List<BlockEntry> allEntries = new ArrayList<>();
	private final List<BlockEntry> filteredEntries = new ArrayList<>();
	/**
	 * Index of the first visible row, kept between 0 and size minus 8 by the scroll handler.
	 */
	private int scrollOffset = 0;
	private static final int VISIBLE_ROWS = 8;
	private static final int ROW_HEIGHT = 22;
	private static final int LIST_WIDTH = 260;
	private int listLeft;
	private int listTop;

	@Environment(EnvType.CLIENT)
	private enum EntryType {
		HOME, SET_HOME, BLOCK
	}

	@Environment(EnvType.CLIENT)
	private static class BlockEntry {
		final String displayName;
		/**
		 * Null for the HOME and SET_HOME entries, which onEntryClicked never reads it for.
		 */
		final class_2960 blockId;
		final EntryType type;

		BlockEntry(String displayName, class_2960 blockId, EntryType type) {
			this.displayName = displayName;
			this.blockId = blockId;
			this.type = type;
		}
	}

	public BlockfinderTeleporterScreen() {
		super(class_2561.method_43470("Blockfinder Teleporter"));
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		// Centres the list; a width of 400 gives (400 - 260) / 2 = 70.
		listLeft = (field_22789 - LIST_WIDTH) / 2;
		listTop = 52;

		// Cleared because init can run more than once on the same screen, which would otherwise
		// duplicate entries.
		allEntries.clear();

		// Special entries at top
		allEntries.add(new BlockEntry("\u2302 Home (Teleport to saved home)", null, EntryType.HOME));
		allEntries.add(new BlockEntry("\u271a Add Home (Save current location)", null, EntryType.SET_HOME));

		// All registered blocks
		List<BlockEntry> blockEntries = new ArrayList<>();
		for (class_2248 block : class_7923.field_41175) {
			// Skips air and two other blocks so they never appear in the list.
			if (block == class_2246.field_10124 || block == class_2246.field_10543 || block == class_2246.field_10243) {
				continue;
			}
			class_2960 id = class_7923.field_41175.method_10221(block);
			String displayName = class_2561.method_43471(block.method_9539()).getString();
			blockEntries.add(new BlockEntry(displayName, id, EntryType.BLOCK));
		}
		// Only the block list is sorted, which keeps the two home entries at the top.
		blockEntries.sort((a, b) -> a.displayName.compareToIgnoreCase(b.displayName));
		allEntries.addAll(blockEntries);

		// Search field
		searchField = new class_342(field_22793, listLeft, 28, LIST_WIDTH, 18,
				class_2561.method_43470("Search..."));
		searchField.method_1880(128);
		searchField.method_1863(this::onSearchChanged);
		searchField.method_47404(
				class_2561.method_43470("Search blocks...").method_27692(class_124.field_1063));
		method_37063(searchField);
		method_48265(searchField);

		// An empty query copies every entry; scrollOffset is not reset here.
		applyFilter("");
	}

	private void onSearchChanged(String query) {
		scrollOffset = 0;
		applyFilter(query);
	}

	private void applyFilter(String query) {
		filteredEntries.clear();
		// Matches a trimmed lowercase substring, so " Oak " finds Oak Planks. The home entries are
		// filtered too, so "home" keeps both.
		String lower = query.toLowerCase().trim();
		for (BlockEntry entry : allEntries) {
			if (lower.isEmpty() || entry.displayName.toLowerCase().contains(lower)) {
				filteredEntries.add(entry);
			}
		}
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		this.method_25420(context);
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0x55FFFF);
		super.method_25394(context, mouseX, mouseY, delta);

		// List background
		int listBottom = listTop + VISIBLE_ROWS * ROW_HEIGHT;
		context.method_25294(listLeft - 2, listTop - 2, listLeft + LIST_WIDTH + 2, listBottom + 2,
				0xAA000000);

		// Render entries
		int visibleCount = Math.min(VISIBLE_ROWS, filteredEntries.size() - scrollOffset);
		for (int i = 0; i < visibleCount; i++) {
			int index = i + scrollOffset;
			if (index >= filteredEntries.size())
				break;

			BlockEntry entry = filteredEntries.get(index);
			int entryY = listTop + i * ROW_HEIGHT;
			// Leaves a 2-pixel gap between rows that has no hover highlight, though a click there
			// still picks the row above.
			int entryBottom = entryY + ROW_HEIGHT - 2;

			boolean hovered = mouseX >= listLeft && mouseX <= listLeft + LIST_WIDTH
					&& mouseY >= entryY && mouseY < entryBottom;

			// Entry background
			int bgColor;
			switch (entry.type) {
				case HOME:
					bgColor = hovered ? 0xDD3366BB : 0xBB224488;
					break;
				case SET_HOME:
					bgColor = hovered ? 0xDD33AA33 : 0xBB227722;
					break;
				default:
					bgColor = hovered ? 0xCC555555 : 0xAA333333;
					break;
			}
			context.method_25294(listLeft, entryY, listLeft + LIST_WIDTH, entryBottom, bgColor);

			if (hovered) {
				context.method_25292(listLeft, listLeft + LIST_WIDTH - 1, entryY, 0xFFFFFFFF);
				context.method_25292(listLeft, listLeft + LIST_WIDTH - 1, entryBottom - 1,
						0xFFFFFFFF);
				context.method_25301(listLeft, entryY, entryBottom - 1, 0xFFFFFFFF);
				context.method_25301(listLeft + LIST_WIDTH - 1, entryY, entryBottom - 1,
						0xFFFFFFFF);
			}

			// Text
			String text = field_22793.method_27523(entry.displayName, LIST_WIDTH - 10);
			int textColor;
			switch (entry.type) {
				case HOME:
					textColor = 0x88CCFF;
					break;
				case SET_HOME:
					textColor = 0x88FF88;
					break;
				default:
					textColor = 0xFFFFFF;
					break;
			}

			context.method_25303(field_22793, text, listLeft + 5, entryY + 6, textColor);
		}

		// Scrollbar
		if (filteredEntries.size() > VISIBLE_ROWS) {
			int scrollbarX = listLeft + LIST_WIDTH + 4;
			int scrollbarHeight = listBottom - listTop;
			context.method_25294(scrollbarX, listTop, scrollbarX + 6, listBottom, 0xFF222222);

			// With 108 entries and an offset of 50, the ratio is 50 / 100 = 0.5.
			float ratio = (float) scrollOffset / Math.max(1, filteredEntries.size() - VISIBLE_ROWS);
			// In that case 8 / 108 * 176 is about 13, which is raised to 20, so the thumb top is
			// 52 + 0.5 * 156 = 130.
			int thumbHeight = Math.max(20,
					(int) ((float) VISIBLE_ROWS / filteredEntries.size() * scrollbarHeight));
			int thumbY = listTop
					+ (int) (ratio * (scrollbarHeight - thumbHeight));
			context.method_25294(scrollbarX, thumbY, scrollbarX + 6, thumbY + thumbHeight,
					0xFFAAAAAA);

			// The same case shows "51-58 of 108".
			String info = (scrollOffset + 1) + "-"
					+ Math.min(scrollOffset + VISIBLE_ROWS, filteredEntries.size()) + " of "
					+ filteredEntries.size();
			context.method_25300(field_22793, info, this.field_22789 / 2, listBottom + 5, 0x888888);
		}
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		// The parent handler gets the click first, so the search field can take focus.
		if (super.method_25402(mouseX, mouseY, button)) {
			return true;
		}

		int listBottom = listTop + VISIBLE_ROWS * ROW_HEIGHT;
		if (mouseX >= listLeft && mouseX <= listLeft + LIST_WIDTH
				&& mouseY >= listTop && mouseY < listBottom) {
			int relativeY = (int) mouseY - listTop;
			// A click at y 100 gives 48 / 22 = row 2, and the scroll offset is added to get the
			// list index.
			int clickedRow = relativeY / ROW_HEIGHT;
			int index = clickedRow + scrollOffset;

			if (index >= 0 && index < filteredEntries.size()) {
				onEntryClicked(filteredEntries.get(index));
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double amount) {
		// Moves three rows per notch, with positive amounts scrolling up; 20 entries allow offsets
		// up to 12.
		int maxScroll = Math.max(0, filteredEntries.size() - VISIBLE_ROWS);
		if (amount > 0) {
			scrollOffset = Math.max(0, scrollOffset - 3);
		} else if (amount < 0) {
			scrollOffset = Math.min(maxScroll, scrollOffset + 3);
		}
		return true;
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		// While the search field has focus it receives all keys, except code 256, which closes the
		// screen.
		if (this.searchField.method_25370()) {
			if (keyCode == 256) {
				this.method_25419();
				return true;
			}
			return this.searchField.method_25404(keyCode, scanCode, modifiers);
		}
		return super.method_25404(keyCode, scanCode, modifiers);
	}

	/**
	 * The client does no checks of its own; each case sends its packet and closes. Home actions
	 * send an empty payload, and a block entry writes its id string, which the server reads with a
	 * 256-character cap.
	 */
	private void onEntryClicked(BlockEntry entry) {
		switch (entry.type) {
			case HOME:
				ClientPlayNetworking.send(BlockfinderTeleporter.TELEPORT_HOME_PACKET,
						PacketByteBufs.empty());
				this.method_25419();
				break;
			case SET_HOME:
				ClientPlayNetworking.send(BlockfinderTeleporter.SET_HOME_PACKET,
						PacketByteBufs.empty());
				this.method_25419();
				break;
			case BLOCK:
				class_2540 buf = PacketByteBufs.create();
				buf.method_10814(entry.blockId.toString());
				ClientPlayNetworking.send(BlockfinderTeleporter.TELEPORT_TO_BLOCK_PACKET, buf);
				this.method_25419();
				break;
		}
	}

	@Override
	public boolean method_25421() {
		return false;
	}
}
