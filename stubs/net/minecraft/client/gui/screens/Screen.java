// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    protected Minecraft f_96541_;
    protected final Font f_96547_ = new Font();
    public int f_96543_, f_96544_;
    /** Host-internal: the widgets the screen added, in order. */
    public final List<Object> widgets = new ArrayList<>();

    /**
     * Drops the title, which Minecraft's Screen keeps.
     */
    protected Screen(Component title) {}

    /** Host-internal. */
    public final void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_86600_() {}

    public void m_7379_() { f_96541_.m_91152_(null); }

    /**
     * Draws nothing, where Minecraft's render draws each added widget.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    public void m_280273_(GuiGraphics graphics) {}
}
