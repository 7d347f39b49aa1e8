package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Minecraft's text (the host), not the real class: a literal, or a key read through LANGUAGE.
public class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    public final String content;
    public final boolean translatable;
    public final List<class_124> formatting = new ArrayList<>();

    private class_2561(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public static class_2561 method_43470(String text) { return new class_2561(text, false); }

    public static class_2561 method_43471(String key) { return new class_2561(key, true); }

    public class_2561 method_27692(class_124 formatting) { return method_27695(formatting); }

    public class_2561 method_27695(class_124... formattings) {
        formatting.addAll(List.of(formattings));
        return this;
    }

    /**
     * Gives the plain or LANGUAGE-translated string, whereas Minecraft's toString shows the text's
     * structure.
     */
    @Override public String toString() { return translatable ? LANGUAGE.getOrDefault(content, content) : content; }
}
