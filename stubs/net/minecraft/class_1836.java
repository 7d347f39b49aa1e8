package net.minecraft;

// Stand-in for Minecraft's tooltip type (the host), not the real class.
public enum class_1836 {
    NORMAL, ADVANCED;

    public boolean method_8035() { return this == ADVANCED; }
}
