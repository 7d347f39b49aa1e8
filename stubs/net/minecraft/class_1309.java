package net.minecraft;

// Stand-in for Minecraft's living entity (the host), not the real class.
public class class_1309 extends class_1297 {
    public class_1309(class_1937 world) { super(world); }
}
