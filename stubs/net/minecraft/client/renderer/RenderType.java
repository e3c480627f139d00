// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    private static final RenderType TRANSLUCENT = new RenderType("translucent", null);

    public static RenderType m_110466_() { return TRANSLUCENT; }

    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
}
