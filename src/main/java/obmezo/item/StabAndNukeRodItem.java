/*
 * Defines the rod item: on the server, using it casts a ray up to 64 blocks along the player's
 * look, spawns the custom TNT entity at the player, aims it at the hit point, and passes it the
 * player's current mode. Modes live in a static map keyed by player UUID, defaulting to "stab" and
 * flipped by toggleMode. The client key handler calls that toggle, and use reads the same map. The
 * tooltip adds detail lines when Shift is detected through reflection, plus fixed summary lines
 * for advanced tooltips.
 */
package obmezo.item;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import obmezo.entity.StabAndNukeRodTNTEntity;

public class StabAndNukeRodItem extends class_1792 {

    /**
     * This is a concurrent map because both the client tick handler and item use read and write
     * it. A player with no entry counts as being in stab mode.
     */
    private static final Map<UUID, String> playerModes = new ConcurrentHashMap<>();
    private static final String STAB_MODE = "stab";
    private static final String NUKE_MODE = "nuke";

    public StabAndNukeRodItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Makes item glow like enchanted
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // All spawning, sounds, durability loss and messages happen only on the server side of the
        // world.
        if (!world.field_9236) {
            // Raycast to find target position up to 64 blocks away
            class_243 startVec = user.method_33571();
            class_243 rotationVector = user.method_5828(1.0f);
            // The ray ends 64 blocks along the unit look vector. For example, an eye at (0,65,0)
            // looking along +Z gives an end point of (0,65,64).
            class_243 endVec = startVec.method_1019(rotationVector.method_1021(64.0));

            class_3965 hitResult = world.method_17742(new class_3959(startVec, endVec,
                class_3959.class_3960.field_17559, class_3959.class_242.field_1348, user));

            class_243 targetPos;
            // If the ray hits a block, that exact point is the target. A miss, including one into
            // open sky, targets the ray's far end.
            if (hitResult.method_17783() == class_239.class_240.field_1332) {
                targetPos = hitResult.method_17784();
            } else {
                targetPos = endVec;
            }

            // Spawn TNT entity that moves towards target
            StabAndNukeRodTNTEntity tntEntity = new StabAndNukeRodTNTEntity(world, user);
            tntEntity.method_5814(user.method_23317(), user.method_23320(), user.method_23321());
            tntEntity.setTarget(targetPos);
            // The mode is fixed when the entity is spawned, so a later toggle does not change TNT
            // that is already in flight.
            tntEntity.setMode(getCurrentMode(user));

            // Add initial velocity towards target
            class_243 direction = targetPos.method_1020(user.method_33571()).method_1029();
            // The direction is normalized and then scaled to a speed of 4. A target straight ahead
            // along +Z gives a velocity of (0,0,4), whatever the distance.
            tntEntity.method_18799(direction.method_1021(4.0));

            world.method_8649(tntEntity);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14596, class_3419.field_15248, 0.5f, 1.0f);

            // Damage item in the used hand's slot
            class_1799 stack = user.method_5998(hand);
            // Durability is only spent when the player's ability flag is clear. The equipment slot
            // matches the hand that used the rod, so off-hand use damages the off-hand stack.
            if (!user.method_31549().field_7477) {
                class_1304 slot = hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
                stack.method_7970(1, user, slot);
            }

            // Send mode info to player
            String currentMode = getCurrentMode(user);
            class_2561 modeText = class_2561.method_43470("Mode: " + currentMode.toUpperCase())
                .method_27692(currentMode.equals(STAB_MODE) ? class_124.field_1061 : class_124.field_1065);
            user.method_7353(modeText, true);
        }

        // The same result is returned on both sides, even though only the server does the work.
        return class_1269.field_5812;
    }

    public static void toggleMode(class_1657 player) {
        String currentMode = getCurrentMode(player);
        // Any value other than "stab" flips to stab. A player with no entry reads as "stab" and is
        // stored as "nuke"; the next toggle stores "stab" again.
        String newMode = currentMode.equals(STAB_MODE) ? NUKE_MODE : STAB_MODE;
        playerModes.put(player.method_5667(), newMode);
    }

    public static String getCurrentMode(class_1657 player) {
        // This never returns null, because missing players fall back to stab mode.
        return playerModes.getOrDefault(player.method_5667(), STAB_MODE);
    }

    @Override
    public class_1799 method_7854() {
        // The default stack is a single rod.
        return new class_1799(this);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context,
                           class_10712 componentMap,
                           Consumer<class_2561> textConsumer,
                           class_1836 type) {

        textConsumer.accept(
            class_2561.method_43471("item.stab-and-nuke-rod-b5uyiqju.obmezo.tooltip")
                .method_27692(class_124.field_1080)
        );

        // Controls for toggling mode
        textConsumer.accept(
            class_2561.method_43471("item.stab-and-nuke-rod-b5uyiqju.obmezo.tooltip.controls")
                .method_27692(class_124.field_1054)
        );

        // Detect shift via reflection
        boolean isShiftPressed = false;
        // The reflective call to a static no-argument method is used to detect Shift. Any
        // exception, such as the class or method not being found, leaves the flag false, so only
        // the short hint line is shown.
        try {
            Class<?> screenClass = Class.forName("net.minecraft.class_437");
            Method hasShift = screenClass.getDeclaredMethod("method_25442");
            isShiftPressed = (Boolean) hasShift.invoke(null);
        } catch (Exception e) {
            // Not on client or method lookup failed; ignore
            isShiftPressed = false;
        }

        // The expanded lines come from translation keys, separated by blank literal lines.
        if (isShiftPressed) {
            // Shift-held expanded tooltip
            textConsumer.accept(class_2561.method_43470(""));

            // Stab Mode section
            textConsumer.accept(
                class_2561.method_43471("item.stab-and-nuke-rod-b5uyiqju.obmezo.tooltip.stab_mode")
                    .method_27692(class_124.field_1061)
            );
            textConsumer.accept(
                class_2561.method_43471("item.stab-and-nuke-rod-b5uyiqju.obmezo.tooltip.stab_detail")
                    .method_27692(class_124.field_1063)
            );

            textConsumer.accept(class_2561.method_43470(""));

            // Nuke Mode section
            textConsumer.accept(
                class_2561.method_43471("item.stab-and-nuke-rod-b5uyiqju.obmezo.tooltip.nuke_mode")
                    .method_27692(class_124.field_1065)
            );
            textConsumer.accept(
                class_2561.method_43471("item.stab-and-nuke-rod-b5uyiqju.obmezo.tooltip.nuke_detail")
                    .method_27692(class_124.field_1063)
            );

            textConsumer.accept(class_2561.method_43470(""));

            // Range information
            textConsumer.accept(
                class_2561.method_43471("item.stab-and-nuke-rod-b5uyiqju.obmezo.tooltip.range")
                    .method_27692(class_124.field_1075)
            );
        } else {
            // Default tooltip: show hint to hold Shift
            textConsumer.accept(
                class_2561.method_43471("tooltip.stab-and-nuke-rod-b5uyiqju.hold_shift")
                    .method_27695(class_124.field_1054, class_124.field_1056)
            );
        }

        // These literal lines are added after either branch, only when the tooltip type's
        // method_8035 returns true.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470(""));
            textConsumer.accept(
                class_2561.method_43470("Stab Explosion: Vertical Line to Bedrock")
                    .method_27692(class_124.field_1079)
            );
            textConsumer.accept(
                class_2561.method_43470("Nuke Explosion: 60-block Diameter")
                    .method_27692(class_124.field_1064)
            );
            textConsumer.accept(
                class_2561.method_43470("Target Range: 64 blocks")
                    .method_27692(class_124.field_1062)
            );
        }
    }
}
