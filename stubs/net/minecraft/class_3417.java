package net.minecraft;

// Stand-in for Minecraft's sound events (the host), not the real class.
public enum class_3417 { field_14596 }
