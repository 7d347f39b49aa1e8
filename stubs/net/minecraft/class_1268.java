package net.minecraft;

// Stand-in for Minecraft's hand (the host), not the real class.
public enum class_1268 { field_5808, field_5810 }
