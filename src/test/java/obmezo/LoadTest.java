/*
 * Checks what the mod's entrypoints register once load has run them: the entity type and rod item
 * under one shared identifier, the rod's entry for item group class_7706.field_41060, and, from
 * the client entrypoint, the entity renderer and the K toggle key. Every test reads registries or
 * event lists filled during loading.
 */
package obmezo;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import example.Example;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_4048;
import net.minecraft.class_5618;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_956;
import obmezo.entity.StabAndNukeRodTNTEntity;
import obmezo.item.StabAndNukeRodItem;

class LoadTest {
    /**
     * The entity type and the item are both looked up under this one identifier.
     */
    static final class_2960 ID = class_2960.method_60655("stab-and-nuke-rod-b5uyiqju", "obmezo");

    @BeforeAll
    static void load() throws Exception {
        Example.loadMod();
    }

    @Test
    void registersEntityTypeAndRod() {
        class_1299<?> type = class_7923.field_41177.entries.get(ID);
        // The box is 0.98 by 0.98, with track range 10 and update rate 10 as passed to the
        // builder.
        assertEquals(new class_4048(0.98f, 0.98f), type.dimensions());
        assertEquals(10, type.trackRange());
        assertEquals(10, type.updateRate());
        // The factory must build the entity even when handed a null type.
        assertInstanceOf(StabAndNukeRodTNTEntity.class, type.factory().create(null, new class_1937(false, 64, -64)));

        class_1792 rod = class_7923.field_41178.entries.get(ID);
        assertInstanceOf(StabAndNukeRodItem.class, rod);
        assertEquals(1, rod.maxCount);
        assertEquals(512, rod.maxDamage);
        // The base item's method_7886 returns false, so a pass here shows the rod overrides it for
        // its own stacks.
        assertTrue(rod.method_7886(rod.method_7854()));
        assertSame(rod, rod.method_7854().method_7909());
    }

    @Test
    void listsRodInCreativeTab() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(entries);
        // Exactly one entry, the rod, is added for this group, so a second item there fails the
        // test.
        assertEquals(java.util.List.of(class_7923.field_41178.entries.get(ID)), entries.items);
    }

    @Test
    void registersRendererAndToggleKey() {
        // The factory registered for the mod's entity type must build a class_956 from an empty
        // context.
        assertInstanceOf(class_956.class, EntityRendererRegistry.FACTORIES.get(StabAndNukeRod.StabAndNukeRod_ENTITY_TYPE).create(new class_5618()));
        assertTrue(class_304.REGISTERED.stream().anyMatch(key -> key.translationKey.equals("key.obmezo.toggle_mode")
            && key.type == class_3675.class_307.field_1668 && key.code == GLFW.GLFW_KEY_K && key.category.equals("category.obmezo.controls")));
    }
}
