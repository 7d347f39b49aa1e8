package net.minecraft;

// Stand-in for Minecraft's heightmap (the host), not the real class.
public class class_2902 {
    public enum class_2903 { field_13202 }
}
