/*
 * Sets the item's static openScreenCallback so that each call opens a new
 * BlockfinderTeleporterScreen on the client.
 */
package ixvavik;

import ixvavik.item.BlockfinderTeleporterItem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class BlockfinderTeleporterClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		BlockfinderTeleporterItem.openScreenCallback = () -> {
			class_310.method_1551().method_1507(new BlockfinderTeleporterScreen());
		};
	}
}
