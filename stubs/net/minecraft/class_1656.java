package net.minecraft;

// Stand-in for Minecraft's player abilities (the host), not the real class.
public class class_1656 {
    public boolean field_7477;
}
