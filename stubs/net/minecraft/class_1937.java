package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Minecraft's world (the host), not the real class: terrain is a height map, blocks never break.
public class class_1937 {
    public final boolean field_9236;
    public final int topY, bottomY;
    public final Map<List<Integer>, Integer> tops = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3417> sounds = new ArrayList<>();
    public final List<Blast> explosions = new ArrayList<>();

    public record Blast(double x, double y, double z, float power) {}

    public class_1937(boolean client, int topY, int bottomY) {
        field_9236 = client;
        this.topY = topY;
        this.bottomY = bottomY;
    }

    public boolean method_8608() { return field_9236; }
    public int method_31607() { return bottomY; }
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) { return tops.getOrDefault(List.of(x, z), topY); }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public void method_43128(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }

    public void method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 interaction) { explosions.add(new Blast(x, y, z, power)); }

    /**
     * This stub samples 1025 points against the height map, so hits land just inside terrain.
     * Minecraft walks each block crossed and reports the exact face.
     */
    public class_3965 method_17742(class_3959 context) {
        class_243 step = context.end().method_1020(context.start()).method_1021(1 / 1024.0);
        class_243 at = context.start();
        for (int i = 0; i <= 1024; i++, at = at.method_1019(step)) {
            if (at.y() < method_8624(null, (int) Math.floor(at.x()), (int) Math.floor(at.z()))) return new class_3965(class_239.class_240.field_1332, at);
        }
        return new class_3965(class_239.class_240.field_1333, context.end());
    }

    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) entity.method_5773();
        entities.removeIf(entity -> entity.removed);
    }

    public enum class_7867 { field_40891 }
}
