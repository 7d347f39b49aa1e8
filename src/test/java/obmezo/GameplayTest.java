/*
 * Exercises the rod's gameplay end to end in a flat test world. Each test builds a player with
 * player, fires the rod through use, advances the world with tickUntil, and checks what the thrown
 * entity left in the world's entity, sound and explosion lists. load runs the mod once before any
 * test. field reads the thrown entity's private target and mode by reflection. The K-key test goes
 * through the registered end-of-client-tick listener instead.
 */
package obmezo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import example.Example;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import obmezo.entity.StabAndNukeRodTNTEntity;
import obmezo.item.StabAndNukeRodItem;

class GameplayTest {
    /**
     * DOWN_AHEAD drops one block per eight ahead. From the eye at y 65.62, the ray meets the top
     * at 64 after 1.62 down, about 13 blocks ahead and well inside the 64-block range, so it gives
     * a block hit. SKY rises and never meets terrain.
     */
    static final class_243 DOWN_AHEAD = new class_243(0, -1, 8), SKY = new class_243(0, 1, 1);

    @BeforeAll
    static void load() throws Exception {
        Example.loadMod();
    }

    /** A survival player on a flat world (top 64, bottom -64), looking along look, the rod in the given hand. */
    static class_1657 player(boolean client, class_243 look, int hand) {
        // The flag picks the world side. Every column's top is 64 unless overridden in tops, and
        // -64 is the lowest level. Feet at y 64 stand on the terrain, with the eye 1.62 higher.
        class_1657 player = new class_1657(new class_1937(client, 64, -64));
        player.method_5814(0.5, 64, 0.5);
        player.look = look;
        // hand indexes hands in class_1268's order, since method_5998 reads by ordinal: 0 pairs
        // with field_5808 and 1 with field_5810.
        player.hands[hand] = StabAndNukeRod.StabAndNukeRod_ITEM.method_7854();
        return player;
    }

    static StabAndNukeRodTNTEntity use(class_1657 player, class_1268 hand) {
        // Every use must return field_5812, even on a client world. The thrown entity is taken as
        // the first in the world, so this only works on a world that held no entity before, and it
        // gives null when nothing spawned.
        assertEquals(class_1269.field_5812, StabAndNukeRod.StabAndNukeRod_ITEM.method_7836(player.method_37908(), player, hand));
        return (StabAndNukeRodTNTEntity) player.method_37908().entities.stream().findFirst().orElse(null);
    }

    /**
     * getDeclaredField finds only fields declared in StabAndNukeRodTNTEntity itself, so renaming
     * targetPos or mode, or moving them to a superclass, throws NoSuchFieldException.
     */
    static Object field(StabAndNukeRodTNTEntity tnt, String name) throws Exception {
        var field = StabAndNukeRodTNTEntity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(tnt);
    }

    /** Ticks the world until done, 200 ticks at the most; returns how many it took. */
    static int tickUntil(class_1937 world, BooleanSupplier done) {
        int ticks = 0;
        // done is checked before each tick, so a condition already met gives 0. Hitting the cap
        // returns 200 without failing, which leaves the outcome for callers to assert.
        for (; ticks < 200 && !done.getAsBoolean(); ticks++) world.tick();
        return ticks;
    }

    static String pressK(class_310 client) {
        class_304.press(GLFW.GLFW_KEY_K);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        // Joins the current mode with the action-bar text, for example "stab null" when K changed
        // nothing and sent no message. null means the client has no player.
        return client.field_1724 == null ? null : StabAndNukeRodItem.getCurrentMode(client.field_1724) + " " + client.field_1724.actionBar;
    }

    @Test
    void kTogglesModeOncePerTickOnlyWithRodHeld() {
        class_310 client = new class_310();
        // With no player, the listener must return quietly rather than throw.
        assertNull(pressK(client));
        client.field_1724 = new class_1657(new class_1937(true, 64, -64));
        // A player without the rod keeps stab mode and gets no message.
        assertEquals("stab null", pressK(client));
        client.field_1724.hands[1] = StabAndNukeRod.StabAndNukeRod_ITEM.method_7854();
        // The rod in the second hand, index 1, is enough to toggle, and the nuke message is
        // coloured field_1065.
        assertEquals("nuke Mode switched to: NUKE", pressK(client));
        assertEquals(List.of(class_124.field_1065), client.field_1724.actionBar.formatting);
        client.field_1724.hands[0] = client.field_1724.hands[1];
        client.field_1724.hands[1] = new class_1799(null);
        // With the press inside pressK, this makes two presses before one tick, yet the mode flips
        // only once, back to stab. The rod, now in the first hand, must also be found.
        class_304.press(GLFW.GLFW_KEY_K);
        assertEquals("stab Mode switched to: STAB", pressK(client));
        assertEquals(List.of(class_124.field_1061), client.field_1724.actionBar.formatting);
        assertEquals("nuke Mode switched to: NUKE", pressK(client));
    }

    @Test
    void useThrowsTntAtBlockHitOrRangeEndAndDamagesRodInUsedHand() throws Exception {
        class_1657 player = player(false, DOWN_AHEAD, 1);
        // end is the eye plus 64 blocks along the normalized look.
        class_243 eye = player.method_33571(), end = eye.method_1019(DOWN_AHEAD.method_1029().method_1021(64));
        StabAndNukeRodTNTEntity tnt = use(player, class_1268.field_5810);
        assertEquals(1, player.method_37908().entities.size());
        assertEquals(eye, tnt.pos);
        // The target must equal the world's raycast from eye to end, which here is the ground hit
        // about 13 blocks ahead.
        assertEquals(player.method_37908().method_17742(new class_3959(eye, end, null, null, null)).method_17784(), field(tnt, "targetPos"));
        assertEquals("stab", field(tnt, "mode"));
        // The launch velocity has length 4.0 whatever the direction.
        assertEquals(4.0, tnt.velocity.method_1033(), 1e-9);
        assertEquals(1, player.method_37908().sounds.size());
        // One damage point goes to the stack in the hand used, index 1 here.
        assertEquals(1, player.hands[1].damage);
        // Each use reports the current mode on the action bar, with stab coloured field_1061.
        assertEquals("Mode: STAB", player.actionBar.toString());
        assertEquals(List.of(class_124.field_1061), player.actionBar.formatting);

        player = player(false, SKY, 0);
        // With field_7477 set on the abilities, the rod takes no damage, as checked below.
        player.method_31549().field_7477 = true;
        StabAndNukeRodItem.toggleMode(player);
        tnt = use(player, class_1268.field_5808);
        // SKY misses terrain, so the target is the range end itself.
        assertEquals(player.method_33571().method_1019(SKY.method_1029().method_1021(64)), field(tnt, "targetPos"));
        assertEquals("nuke", field(tnt, "mode"));
        assertEquals(0, player.hands[0].damage);
        assertEquals("Mode: NUKE", player.actionBar.toString());

        player = player(true, SKY, 0);
        // On a client world, use still returns field_5812 but spawns nothing, costs no damage and
        // sends no message.
        assertNull(use(player, class_1268.field_5808));
        assertEquals(0, player.hands[0].damage);
        assertNull(player.actionBar);
    }

    @Test
    void airborneTntSteersAtSpeed12TowardTarget() throws Exception {
        class_1657 player = player(false, SKY, 0);
        StabAndNukeRodTNTEntity tnt = use(player, class_1268.field_5808);
        // After one tick, the velocity must point at the target from the entity's new position,
        // with length 1.2, to within 1e-9.
        player.method_37908().tick();
        class_243 toTarget = ((class_243) field(tnt, "targetPos")).method_1020(tnt.pos);
        assertEquals(0, toTarget.method_1029().method_1021(1.2).method_1020(tnt.velocity).method_1033(), 1e-9);
    }

    @Test
    void stabBlastsEveryLevelDownToBottomWhenFuseEnds() {
        class_1657 player = player(false, DOWN_AHEAD, 0);
        class_1937 world = player.method_37908();
        StabAndNukeRodTNTEntity tnt = use(player, class_1268.field_5808);
        // The count is the number of ticks run before the first explosion was recorded, so the
        // fuse must last exactly 60 ticks.
        assertEquals(60, tickUntil(world, () -> !world.explosions.isEmpty()));
        class_2338 at = tnt.method_24515();
        Set<Double> levels = new HashSet<>();
        for (class_1937.Blast blast : world.explosions) {
            // Only blasts of power 4.0 centred on the entity's final column count. Repeated blasts
            // at one level collapse in the set.
            if (blast.x() == at.method_10263() + 0.5 && blast.z() == at.method_10260() + 0.5 && blast.power() == 4.0f) levels.add(blast.y());
        }
        // Every level from -64 up to the entity's block, and no other level, needs a blast at its
        // centre. With the entity at block y 63, that is the 128 values -63.5 to 63.5.
        assertEquals(IntStream.rangeClosed(-64, at.method_10264()).mapToObj(y -> y + 0.5).collect(Collectors.toSet()), levels);
    }

    @Test
    void nukeDropsSyncedDiscOfTntAboveTerrainOnLanding() {
        class_1657 player = player(false, DOWN_AHEAD, 0);
        class_1937 world = player.method_37908();
        // Raises a 35 by 100 patch to 70 beside the flight path, which stays at x 0. Drops over
        // the patch must then sit at 100 instead of 94, so the height check below follows local
        // terrain.
        for (int x = 5; x < 40; x++) for (int z = -40; z < 60; z++) world.tops.put(List.of(x, z), 70);
        StabAndNukeRodItem.toggleMode(player);
        StabAndNukeRodTNTEntity tnt = use(player, class_1268.field_5808);
        // Runs until the thrown entity removes itself on landing, after which only its drops
        // remain.
        tickUntil(world, () -> tnt.removed);
        assertFalse(world.entities.contains(tnt));
        class_2338 center = tnt.method_24515();
        Set<List<Integer>> columns = new HashSet<>();
        for (class_1297 drop : world.entities) {
            class_2338 at = drop.method_24515();
            int dx = at.method_10263() - center.method_10263(), dz = at.method_10260() - center.method_10260();
            assertEquals(class_1541.class, drop.getClass());
            // Every drop is a plain class_1541 with fuse 80, so all of them go off on the same
            // tick.
            assertEquals(80, ((class_1541) drop).method_6969());
            assertEquals(world.method_8624(null, at.method_10263(), at.method_10260()) + 30, drop.pos.y());
            // The disc radius is 31, compared squared: an offset of (20, 20) gives 800 and is
            // inside, while (22, 22) gives 968 and is outside.
            assertTrue(dx * dx + dz * dz <= 31 * 31);
            columns.add(List.of(dx, dz));
        }
        int drops = world.entities.size();
        // Columns are nearly distinct: at most one column repeats, the landing column must hold a
        // drop, and there must be over 100 drops.
        assertTrue(columns.size() >= drops - 1 && columns.contains(List.of(0, 0)) && drops > 100);
        tickUntil(world, () -> !world.explosions.isEmpty());
        // tickUntil stops at the first tick with any explosion, so equal counts mean every drop
        // exploded on that one tick.
        assertEquals(drops, world.explosions.size());
        assertTrue(world.entities.isEmpty());
    }
}
