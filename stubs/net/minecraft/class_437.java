package net.minecraft;

// Stand-in for Minecraft's screen (the host), not the real class: the host sets shiftDown.
public class class_437 {
    public static boolean shiftDown;

    public static boolean method_25442() { return shiftDown; }
}
