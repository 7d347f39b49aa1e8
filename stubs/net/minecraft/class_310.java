package net.minecraft;

// Stand-in for Minecraft's client (the host), not the real class.
public class class_310 {
    public class_1657 field_1724;
}
