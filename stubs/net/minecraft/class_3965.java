package net.minecraft;

// Stand-in for Minecraft's block hit result (the host), not the real class.
public class class_3965 extends class_239 {
    public class_3965(class_240 type, class_243 pos) { super(type, pos); }
}
