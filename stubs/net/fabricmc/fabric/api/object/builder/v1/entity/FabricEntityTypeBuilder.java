package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;
import net.minecraft.class_5321;

// Stand-in for Fabric API's entity type builder (the host), not the real class.
public class FabricEntityTypeBuilder<T extends class_1297> {
    private final class_1311 spawnGroup;
    private final class_1299.class_4049<T> factory;
    private class_4048 dimensions;
    private int trackRange, updateRate;

    private FabricEntityTypeBuilder(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        this.spawnGroup = spawnGroup;
        this.factory = factory;
    }

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>(spawnGroup, factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) { this.dimensions = dimensions; return this; }
    public FabricEntityTypeBuilder<T> trackRangeChunks(int range) { trackRange = range; return this; }
    public FabricEntityTypeBuilder<T> trackedUpdateRate(int rate) { updateRate = rate; return this; }

    /**
     * The key is ignored in this stub, while Minecraft's builder stores it in the built type.
     */
    public class_1299<T> build(class_5321<class_1299<?>> key) {
        return new class_1299<>(factory, spawnGroup, dimensions, trackRange, updateRate);
    }
}
