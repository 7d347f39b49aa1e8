package net.minecraft;

import java.util.UUID;

// Stand-in for Minecraft's entity (the host), not the real class.
public class class_1297 {
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    public class_243 pos = new class_243(0, 0, 0), velocity = pos, look = new class_243(0, 0, 1);
    public boolean onGround, removed;

    public class_1297(class_1937 world) { this.world = world; }

    public class_1937 method_37908() { return world; }
    public UUID method_5667() { return uuid; }
    public class_243 method_19538() { return pos; }
    public double method_23317() { return pos.x(); }
    public double method_23318() { return pos.y(); }
    public double method_23321() { return pos.z(); }
    /**
     * Eye height here is 1.62 for every entity, while Minecraft uses each type's own.
     */
    public double method_23320() { return pos.y() + 1.62; }
    public class_243 method_33571() { return new class_243(pos.x(), method_23320(), pos.z()); }
    /**
     * tickDelta is ignored, unlike Minecraft's interpolated pitch and yaw.
     */
    public class_243 method_5828(float tickDelta) { return look.method_1029(); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(pos.x()), (int) Math.floor(pos.y()), (int) Math.floor(pos.z())); }
    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public boolean method_24828() { return onGround; }
    public void method_31472() { removed = true; }
    public void method_5773() {}
}
