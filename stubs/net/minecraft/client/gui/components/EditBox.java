// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.client.gui.components;

import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox {
    private String value = "";
    private int maxLength = 32;
    private Predicate<String> filter = s -> true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {}

    public void m_94153_(Predicate<String> filter) { this.filter = filter; }
    /**
     * Minecraft also cuts a longer current value, and this does not.
     */
    public void m_94199_(int maxLength) { this.maxLength = maxLength; }
    public String m_94155_() { return value; }

    /** Host-internal: typed characters, each kept only if the result fits the length and the filter. */
    public void type(String text) {
        for (char c : text.toCharArray()) {
            String next = value + c;
            if (next.length() <= maxLength && filter.test(next)) value = next;
        }
    }
}
