package net.minecraft;

// Stand-in for Minecraft's spawn group (the host), not the real class.
public enum class_1311 { field_17715 }
