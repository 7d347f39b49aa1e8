package net.minecraft;

// Stand-in for Minecraft's equipment slot (the host), not the real class.
public enum class_1304 { field_6173, field_6171 }
