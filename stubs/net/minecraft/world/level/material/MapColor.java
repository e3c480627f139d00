// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.level.material;

/**
 * Colours carry no id or RGB value here, unlike the game's.
 */
public class MapColor {
    public static final MapColor f_283748_ = new MapColor();
    public static final MapColor f_283743_ = new MapColor();
    public static final MapColor f_283784_ = new MapColor();
    public static final MapColor f_283916_ = new MapColor();
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283808_ = new MapColor();
    public static final MapColor f_283825_ = new MapColor();
    public static final MapColor f_283818_ = new MapColor();
    public static final MapColor f_283832_ = new MapColor();
}
