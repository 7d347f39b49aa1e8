package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's registry (the host), not the real class.
public class class_2378<T> {
    public final Map<class_2960, T> entries = new HashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        registry.entries.put(key.id(), entry);
        return entry;
    }
}
