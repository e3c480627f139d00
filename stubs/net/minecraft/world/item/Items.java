// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air");
    public static final Item f_42413_ = register("coal");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42465_ = register("chainmail_chestplate");
    public static final Item f_42469_ = register("iron_chestplate");
    public static final Item f_42473_ = register("diamond_chestplate");
    public static final Item f_42481_ = register("netherite_chestplate");
    public static final Item f_42428_ = register("wooden_sword");
    public static final Item f_42383_ = register("iron_sword");
    public static final Item f_42386_ = register("iron_axe");
    public static final Item f_42388_ = register("diamond_sword");
    public static final Item f_42396_ = register("netherite_sword");
    public static final Item f_42717_ = register("crossbow");
    public static final Item f_42436_ = register("golden_apple");
    public static final Item f_42437_ = register("enchanted_golden_apple");

    private static Item register(String id) {
        // Each item here is a plain Item stacking to 64, unlike the game, where swords,
        // chestplates and crossbows have their own classes and stack to 1.
        return ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties()));
    }
}
