/*
 * Registers a renderer for the mod's TNT entity type and a K key binding, then checks that binding
 * at the end of every client tick. When it fires and the local player holds the rod in either
 * hand, the item's static per-player mode is flipped between "stab" and "nuke", and the new mode
 * is shown to the player. The toggle writes to the same static map that the item's use method
 * reads, in the process where this code runs.
 */
package obmezo;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_956;

import org.lwjgl.glfw.GLFW;

import obmezo.item.StabAndNukeRodItem;

@Environment(EnvType.CLIENT)
public class StabAndNukeRodClient implements ClientModInitializer {

    private static class_304 modeToggleKey;

    @Override
    public void onInitializeClient() {
        // Register TNT entity renderer
        EntityRendererRegistry.register(StabAndNukeRod.StabAndNukeRod_ENTITY_TYPE,
            (context) -> new class_956(context));

        // The binding is kept in a static field so that the tick callback registered below can
        // poll it.
        modeToggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.obmezo.toggle_mode",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_K,
            "category.obmezo.controls"
        ));

        // Register client tick event
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // This runs once per client tick and uses an if rather than a loop, so at most one
            // toggle happens per tick.
            if (modeToggleKey.method_1436()) {
                handleModeToggle(client);
            }
        });

        StabAndNukeRod.LOGGER.info("Stab And Nuke Rod Mod Client Initializer loaded.");
    }

    private void handleModeToggle(class_310 client) {
        // No toggle is attempted while there is no local player, for example before a world is
        // joined.
        if (client.field_1724 != null) {
            // Check if player is holding stab and nuke rod
            class_1799 mainHandStack = client.field_1724.method_5998(class_1268.field_5808);
            class_1799 offHandStack = client.field_1724.method_5998(class_1268.field_5810);

            boolean hasStabAndNukeRod = false;

            // The main hand is checked first, but holding the rod in either hand is enough to
            // toggle.
            if (mainHandStack.method_7909() instanceof StabAndNukeRodItem) {
                hasStabAndNukeRod = true;
            } else if (offHandStack.method_7909() instanceof StabAndNukeRodItem) {
                hasStabAndNukeRod = true;
            }

            // Toggling and then reading back the mode shows the value actually stored, rather than
            // one predicted from the toggle.
            if (hasStabAndNukeRod) {
                StabAndNukeRodItem.toggleMode(client.field_1724);

                String currentMode = StabAndNukeRodItem.getCurrentMode(client.field_1724);
                class_2561 message = class_2561.method_43470("Mode switched to: " + currentMode.toUpperCase())
                    .method_27692(currentMode.equals("stab") ? class_124.field_1061 : class_124.field_1065);
                client.field_1724.method_7353(message, true);
            }
        }
    }
}
