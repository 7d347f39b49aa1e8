package example;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_7706;

import org.lwjgl.glfw.GLFW;

// Example of the host's part (Fabric Loader and the game), not code of either: it loads the mod from
// fabric.mod.json as the loader does, then plays the rod's jobs in the stand-in world.
public final class Example {
    private static JsonObject mod;

    /** Runs the main, then the client entrypoints that fabric.mod.json names, and loads the mod's language; once. */
    public static synchronized void loadMod() throws Exception {
        if (mod != null) return;
        mod = read("fabric.mod.json", JsonObject.class);
        // Client entrypoints run here even for a server-side test. Fabric Loader runs them only in
        // a client environment.
        for (String side : new String[] {"main", "client"}) {
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                // Each entry is read as a plain class name. Fabric Loader also accepts an object
                // form with an adapter, which this stub cannot read.
                Object instance = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
                if (side.equals("main")) ((ModInitializer) instance).onInitialize();
                else ((ClientModInitializer) instance).onInitializeClient();
            }
        }
        // Only en_us is loaded; the game layers the selected language over it.
        class_2561.LANGUAGE.putAll(read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json",
            new TypeToken<Map<String, String>>() {}.getType()));
    }

    private static <T> T read(String resource, Type type) throws IOException {
        try (Reader reader = new InputStreamReader(Example.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        FabricItemGroupEntries tab = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tab);
        tab.items.forEach(item -> System.out.println("Creative tab: " + item.key.id()));
        class_1792 rod = tab.items.get(0);

        for (String how : new String[] {"plain", "with Shift", "advanced"}) {
            System.out.println("Tooltip, " + how + ":");
            class_437.shiftDown = how.equals("with Shift");
            rod.method_67187(rod.method_7854(), null, null, line -> System.out.println("  " + line),
                how.equals("advanced") ? class_1836.ADVANCED : class_1836.NORMAL);
        }
        class_437.shiftDown = false;

        // A flat world, top 64 and bottom -64; a survival player looks ahead and down with the rod in hand.
        class_1937 world = new class_1937(false, 64, -64);
        class_1657 player = new class_1657(world);
        player.method_5814(0.5, 64, 0.5);
        player.look = new class_243(0, -1, 8);
        player.hands[0] = rod.method_7854();
        class_310 client = new class_310();
        client.field_1724 = player;
        for (int round = 0; round < 2; round++) {
            rod.method_7836(world, player, class_1268.field_5808);
            System.out.println("Used the rod: " + player.actionBar);
            while (!world.entities.isEmpty()) world.tick();
            System.out.println("  " + world.explosions.size() + " explosions, first " + world.explosions.get(0)
                + ", last " + world.explosions.get(world.explosions.size() - 1) + "; rod damage " + player.hands[0].damage);
            world.explosions.clear();
            class_304.press(GLFW.GLFW_KEY_K);
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            System.out.println("Pressed K: " + player.actionBar);
        }
    }
}
