// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
