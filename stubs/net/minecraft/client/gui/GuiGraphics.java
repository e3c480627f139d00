// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;

/** Drawing draws nothing. */
public class GuiGraphics {
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

    /**
     * This returns x, while Minecraft returns the text's end x.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { return x; }
}
