package net.minecraft;

// Stand-in for Minecraft's 3-D vector (the host), not the real class.
public record class_243(double x, double y, double z) {
    public class_243 method_1019(class_243 o) { return new class_243(x + o.x, y + o.y, z + o.z); }
    public class_243 method_1020(class_243 o) { return new class_243(x - o.x, y - o.y, z - o.z); }
    public class_243 method_1021(double f) { return new class_243(x * f, y * f, z * f); }
    public double method_1033() { return Math.sqrt(x * x + y * y + z * z); }
    /**
     * Zero length gives NaN parts here; Minecraft returns the zero vector.
     */
    public class_243 method_1029() { return method_1021(1 / method_1033()); }
    public double method_1025(class_243 o) { class_243 d = method_1020(o); return d.x * d.x + d.y * d.y + d.z * d.z; }
}
