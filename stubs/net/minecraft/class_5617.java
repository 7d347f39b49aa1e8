package net.minecraft;

// Stand-in for Minecraft's entity renderer factory (the host), not the real class.
public interface class_5617<T extends class_1297> {
    Object create(class_5618 context);
}
