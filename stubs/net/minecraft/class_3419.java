package net.minecraft;

// Stand-in for Minecraft's sound category (the host), not the real class.
public enum class_3419 { field_15248 }
