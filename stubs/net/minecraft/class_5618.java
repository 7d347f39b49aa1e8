package net.minecraft;

// Stand-in for Minecraft's renderer factory context (the host), not the real class.
public class class_5618 {}
