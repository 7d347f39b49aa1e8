package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's key binding (the host), not the real class.
public class class_304 {
    public static final List<class_304> REGISTERED = new ArrayList<>();
    public final String translationKey, category;
    public final class_3675.class_307 type;
    public final int code;
    private int presses;

    /**
     * Minecraft registers each new binding for key lookup; this constructor doesn't add it to
     * REGISTERED.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    public static void press(int code) {
        for (class_304 binding : REGISTERED) if (binding.code == code) binding.presses++;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
