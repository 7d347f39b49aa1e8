package net.minecraft;

// Stand-in for Minecraft's TNT renderer (the host), not the real class: it draws nothing.
public class class_956 {
    public class_956(class_5618 context) {}
}
