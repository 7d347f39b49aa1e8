/*
 * Checks the rod's tooltip in three states: plain, with Shift held, and advanced. tooltip loads
 * the mod, sets the shared Shift flag for one call, collects the lines, fails on any translatable
 * line whose key is missing from the loaded language, and returns the lines as text.
 */
package obmezo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import example.Example;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_437;

class TooltipTest {
    static List<String> tooltip(boolean shift, class_1836 type) throws Exception {
        // loadMod returns at once after its first run, so calling it per tooltip is cheap.
        Example.loadMod();
        List<class_2561> lines = new ArrayList<>();
        // shiftDown is shared static state. It is cleared right after the call, though a call that
        // throws would leave it set.
        class_437.shiftDown = shift;
        StabAndNukeRod.StabAndNukeRod_ITEM.method_67187(null, null, null, lines::add, type);
        class_437.shiftDown = false;
        for (class_2561 line : lines) assertFalse(line.translatable && !class_2561.LANGUAGE.containsKey(line.content), line.content);
        return lines.stream().map(class_2561::toString).toList();
    }

    @Test
    void showsHintThenShiftSectionsThenAdvancedLines() throws Exception {
        List<String> plain = tooltip(false, class_1836.NORMAL);
        assertEquals(3, plain.size());
        // A plain tooltip is three lines, ending with a hint that mentions Shift.
        assertTrue(plain.get(2).contains("Shift"));

        List<String> shift = tooltip(true, class_1836.NORMAL);
        // Shift keeps the first two lines and replaces the hint with eight lines, separated into
        // sections by blank lines.
        assertEquals(plain.subList(0, 2), shift.subList(0, 2));
        assertEquals(List.of("", "Stab Mode", "Blasts a line straight down to bedrock", "", "Nuke Mode",
            "Drops a 60-block disc of TNT from the sky", "", "Range: 64 blocks"), shift.subList(2, 10));
        assertEquals(10, shift.size());

        // Advanced without Shift puts these three lines at indexes 4 to 6.
        assertEquals(List.of("Stab Explosion: Vertical Line to Bedrock", "Nuke Explosion: 60-block Diameter",
            "Target Range: 64 blocks"), tooltip(false, class_1836.ADVANCED).subList(4, 7));

        for (String key : List.of("item.stab-and-nuke-rod-b5uyiqju.obmezo", "key.obmezo.toggle_mode",
                "category.obmezo.controls", "entity.stab-and-nuke-rod-b5uyiqju.obmezo")) {
            assertTrue(class_2561.LANGUAGE.containsKey(key), key);
        }
    }
}
