package obmezo;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import obmezo.entity.StabAndNukeRodTNTEntity;
import obmezo.item.StabAndNukeRodItem;

/**
 * Mod entry point. The entity type below is registered when this class loads, before onInitialize
 * runs; the item is registered later, in onInitialize.
 */
public class StabAndNukeRod implements ModInitializer {
    public static final String MOD_ID = "stab-and-nuke-rod-b5uyiqju";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Item registration
    public static class_1792 StabAndNukeRod_ITEM;

    // Entity registration
    public static final class_5321<class_1299<?>> StabAndNukeRod_ENTITY_TYPE_KEY = class_5321.method_29179(
        class_7924.field_41266,
        class_2960.method_60655(MOD_ID, "obmezo")
    );

    /**
     * Registered in a static initializer, so the client renderer can reference it. The item and
     * entity share the path "obmezo" but live in different registries. The
     * hitbox is 0.98 x 0.98; the entity is tracked within 10 chunks and updated every 10 ticks.
     */
    public static final class_1299<StabAndNukeRodTNTEntity> StabAndNukeRod_ENTITY_TYPE = class_2378.method_39197(
        class_7923.field_41177,
        StabAndNukeRod_ENTITY_TYPE_KEY,
        FabricEntityTypeBuilder.<StabAndNukeRodTNTEntity>create(class_1311.field_17715, StabAndNukeRodTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .trackedUpdateRate(10)
            .build(StabAndNukeRod_ENTITY_TYPE_KEY)
    );

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Stab And Nuke Rod Mod!");

        // Register item
        class_2960 itemId = class_2960.method_60655(MOD_ID, "obmezo");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

        // The factory reapplies the same 1 and 512 values already on the settings, so the result
        // does not depend on which copy wins.
        StabAndNukeRod_ITEM = registerItem(
            itemKey,
            settings -> new StabAndNukeRodItem(settings.method_7889(1).method_7895(512)),
            new class_1792.class_1793()
                .method_63686(itemKey)
                .method_7889(1)
                .method_7895(512)
        );

        // Add item to creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
            .register(entries -> entries.method_45421(StabAndNukeRod_ITEM));
    }

    /**
     * The key is applied to the settings before the factory runs, because the item is built from
     * those settings. The registered instance is returned and stored.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
            Function<class_1792.class_1793, T> itemFactory,
            class_1792.class_1793 settings) {
        // Create item settings dengan key yang diberikan
        class_1792.class_1793 itemSettings = settings.method_63686(key);

        // Create item menggunakan factory
        T item = itemFactory.apply(itemSettings);

        // Register item ke game registry
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
