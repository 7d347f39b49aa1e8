package net.minecraft;

// Stand-in for Minecraft's primed TNT (the host), not the real class: a plain model of it.
public class class_1541 extends class_1297 {
    private int fuse = 80;
    private class_1309 owner;

    public class_1541(class_1299<? extends class_1541> type, class_1937 world) { super(world); }

    public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
        super(world);
        method_5814(x, y, z);
        owner = igniter;
    }

    public void method_6967(int fuse) { this.fuse = fuse; }
    public int method_6969() { return fuse; }
    public class_1309 method_6970() { return owner; }

    @Override
    public void method_5773() {
        velocity = velocity.method_1019(new class_243(0, -0.04, 0));
        pos = pos.method_1019(velocity);
        class_2338 at = method_24515();
        int top = method_37908().method_8624(class_2902.class_2903.field_13202, at.method_10263(), at.method_10260());
        onGround = pos.y() <= top;
        // On landing, this stub snaps to the column top and zeroes velocity. Minecraft resolves
        // block collisions and scales ground velocity by 0.7, -0.5, 0.7.
        if (onGround) {
            pos = new class_243(pos.x(), top, pos.z());
            velocity = new class_243(0, 0, 0);
        }
        velocity = velocity.method_1021(0.98);
        if (--fuse <= 0) {
            method_31472();
            if (!method_37908().field_9236) method_37908().method_8437(this, pos.x(), pos.y(), pos.z(), 4.0f, class_1937.class_7867.field_40891);
        }
    }
}
