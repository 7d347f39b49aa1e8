package net.minecraft;

// Stand-in for Minecraft's input util (the host), not the real class.
public class class_3675 {
    public enum class_307 { field_1668 }
}
