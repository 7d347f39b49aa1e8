package net.minecraft;

// Stand-in for Minecraft's player (the host), not the real class.
public class class_1657 extends class_1309 {
    public final class_1799[] hands = {new class_1799(null), new class_1799(null)};
    private final class_1656 abilities = new class_1656();
    public class_2561 actionBar;

    public class_1657(class_1937 world) { super(world); }

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
    public class_1656 method_31549() { return abilities; }
    /**
     * Non-overlay messages are dropped, unlike Minecraft's chat.
     */
    public void method_7353(class_2561 message, boolean overlay) { if (overlay) actionBar = message; }
}
