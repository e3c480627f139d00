// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11671_ = new SoundEvent("block.anvil.use");
    public static final SoundEvent f_11913_ = new SoundEvent("entity.generic.explode");
    public static final SoundEvent f_12058_ = new SoundEvent("item.crossbow.shoot");
    public static final SoundEvent f_12563_ = new SoundEvent("event.raid.horn");
    public static final SoundEvent f_12598_ = new SoundEvent("entity.wither.spawn");
}
