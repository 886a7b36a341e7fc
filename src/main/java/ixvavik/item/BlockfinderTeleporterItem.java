/*
 * Defines an item whose use handler runs a static client-side callback and whose tooltip adds two
 * fixed hints, then either the home coordinates stored on the stack or a no-home line. The default
 * callback does nothing, so using the item opens nothing until other code assigns one.
 */
package ixvavik.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public class BlockfinderTeleporterItem extends class_1792 {

    /** Run on the client to open the GUI when the item is used. */
    public static Runnable openScreenCallback = () -> {};

    public BlockfinderTeleporterItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Only open the GUI on the client side; the result is side-dependent.
        if (world.field_9236) {
            openScreenCallback.run();
        }
        // The second argument reuses the same field_9236 flag, so the returned result differs
        // between the two sides.
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Right-click to open Block Finder GUI")
                .method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43470("Search & teleport to any block!")
                .method_27692(class_124.field_1080));

        class_2487 nbt = stack.method_7969();
        // A missing tag and a false HasHome flag both fall through to the no-home line.
        if (nbt != null && nbt.method_10577("HasHome")) {
            int hx = (int) nbt.method_10574("HomeX");
            int hy = (int) nbt.method_10574("HomeY");
            int hz = (int) nbt.method_10574("HomeZ");
            tooltip.add(class_2561.method_43470("Home: " + hx + ", " + hy + ", " + hz)
                    .method_27692(class_124.field_1060));
        } else {
            tooltip.add(class_2561.method_43470("No home set")
                    .method_27692(class_124.field_1063));
        }
    }
}
