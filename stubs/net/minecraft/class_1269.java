package net.minecraft;

// Stand-in for Minecraft's action result (the host), not the real class.
public enum class_1269 { field_5811, field_5812 }
