package obmezo.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;

import org.jetbrains.annotations.Nullable;

import obmezo.StabAndNukeRod;

/**
 * TNT thrown by the rod. It steers toward a target and explodes in either "stab" or "nuke" mode.
 * Mode and target are set by the thrower before spawning.
 */
public class StabAndNukeRodTNTEntity extends class_1541 {
    private class_243 targetPos;
    /**
     * Any value other than "nuke" takes the stab path in explodeCustom.
     */
    private String mode = "stab";

    public StabAndNukeRodTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
        this.method_6967(60); // 3 seconds fuse
    }

    /**
     * The igniter argument is not stored.
     */
    public StabAndNukeRodTNTEntity(class_1937 world, class_1309 igniter) {
        super(StabAndNukeRod.StabAndNukeRod_ENTITY_TYPE, world);
        this.method_6967(60); // 3 seconds fuse
    }

    public void setTarget(class_243 target) {
        this.targetPos = target;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Move towards target if set
        if (this.targetPos != null && !this.method_24828()) {
            class_243 currentPos = this.method_19538();
            class_243 direction = this.targetPos.method_1020(currentPos);

            // Within 1 block of the target, the current velocity is kept. Otherwise it is replaced
            // each airborne tick by a 1.2-length vector aimed at the target.
            if (direction.method_1033() > 1.0) {
                direction = direction.method_1029().method_1021(1.2);
                this.method_18799(direction);
            }
        }

        // If nuke mode and close to target/ground - detonate right away
        if ("nuke".equals(this.mode) && !this.method_37908().method_8608()) {
            boolean nearTarget = false;
            if (this.targetPos != null) {
                // The squared distance is compared with 1.5² = 2.25, so no square root is needed.
                nearTarget = this.method_19538().method_1025(this.targetPos) <= (1.5 * 1.5);
            }
            // Landing anywhere detonates a nuke, even far from the target. The early return skips
            // the fuse check below.
            if (this.method_24828() || nearTarget) {
                this.explodeCustom();
                return;
            }
        }

        // If fuse ended, still ensure full explosion
        if (this.method_6969() <= 0) {
            // Runs after the superclass tick, so this fires on the tick the fuse reaches zero or
            // below.
            this.explodeCustom();
        }
    }

    public void explodeCustom() {
        // Always create a full architectural explosion instead of vanilla small boom
        if (!this.method_37908().field_9236) {
            if ("nuke".equals(this.mode)) {
                this.createNukeExplosion();
            } else {
                this.createStabExplosion();
            }
        }
        // Removal happens on both sides. The blasts themselves are created only off the client.
        this.method_31472(); // Remove entity
    }

    /**
     * One power-4 blast per block level, from the entity's Y down to the world's bottom Y
     * inclusive. For example, Y=64 with a bottom of -64 gives 129 blasts.
     */
    private void createStabExplosion() {
        class_1937 world = this.method_37908();
        class_2338 pos = this.method_24515();

        // Create vertical explosion from original position to bedrock
        for (int y = pos.method_10264(); y >= world.method_31607(); y--) {
            // Create explosion at each level
            world.method_8437(this, pos.method_10263() + 0.5, y + 0.5,
                pos.method_10260() + 0.5, 4.0f, class_1937.class_7867.field_40891);
        }
    }

    private void createNukeExplosion() {
        // Server-side only: spawn rings of primed TNT around this entity
        if (this.method_37908().field_9236) return;
        class_1937 world = this.method_37908();
        class_2338 center = this.method_24515();

        // Radius 30 covers about 60 blocks across, matching the advanced tooltip text.
        final int radiusBlocks = 30; // leads to ~60-block diameter
        final int syncFuseTicks = 80; // all explode together
        final int baseHeightOffset = 30; // spawn well above terrain for sky drop

        // Build a filled disc by sampling concentric rings, skipping columns already used
        final Set<Long> placed = new HashSet<>();
        // The radius shrinks by max(1, r/5): 30, 24, 19.2, 15.36, … 4.03, then by 1 down to about
        // 1.03. The loop stops before r reaches 0.
        for (double r = radiusBlocks; r >= 0.5; r -= Math.max(1.0, r / 5.0)) { // denser near center
            // number of angular steps, clamped
            int steps = Math.max(6, Math.min(56, (int)Math.round(40 - r * 0.9)));
            double step = (Math.PI * 2.0) / steps;
            for (double a = 0; a < Math.PI * 2.0; a += step) {
                int dx = (int)Math.round(r * Math.cos(a));
                int dz = (int)Math.round(r * Math.sin(a));
                int x = center.method_10263() + dx;
                int z = center.method_10260() + dz;
                // Packs x into the high 32 bits and z into the low 32, so each column gets a
                // distinct key. For example, x=1, z=-1 gives 0x00000001FFFFFFFF.
                long key = (((long)x) << 32) ^ (z & 0xffffffffL);
                // Neighbouring angles often round to the same column. Only the first hit on a
                // column spawns TNT.
                if (!placed.add(key)) continue;
                int topY = world.method_8624(class_2902.class_2903.field_13202, x, z);
                int y = topY + baseHeightOffset;
                // Placed 30 blocks above the surface height at that column. All share an 80-tick
                // fuse, so they land and go off together.
                class_1541 tnt = new class_1541(world, x + 0.5, y, z + 0.5, null);
                tnt.method_6967(syncFuseTicks);
                world.method_8649(tnt);
            }
        }
        // Ensure there is a TNT above the center
        int topY = world.method_8624(class_2902.class_2903.field_13202, center.method_10263(), center.method_10260());
        {
            // Spawned whether or not a ring already covered the centre column, because the ring
            // loop never samples r=0.
            class_1541 tnt = new class_1541(world, center.method_10263() + 0.5, topY + baseHeightOffset, center.method_10260() + 0.5, null);
            tnt.method_6967(syncFuseTicks);
            world.method_8649(tnt);
        }
    }

    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
}
