package net.minecraft;

// Stand-in for Minecraft's tooltip display (the host), not the real class.
public class class_10712 {}
