// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public class RenderSystem {
    public static void setShader(Supplier<?> shader) {}

    public static void setShaderColor(float r, float g, float b, float a) {}
}
