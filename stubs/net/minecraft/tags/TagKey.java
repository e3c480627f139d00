// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {}
