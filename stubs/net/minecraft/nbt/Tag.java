// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.nbt;

public interface Tag {}
