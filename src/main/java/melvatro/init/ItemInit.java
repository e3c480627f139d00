/*
 * Declares the mod's items on a second deferred register in the same namespace: a sword built on a
 * custom tier, single-stack tool items, two spawn eggs, plain material items, and a BlockItem for
 * every block in BlockInit. Each block item calls get() on its BlockInit handle only inside its
 * supplier. That is why it resolves only when the item registry fires, which happens after blocks
 * are registered. ITEMS has no attach helper here, so callers hand it to the event bus directly.
 */
package melvatro.init;

import melvatro.Nekoma01DetonatorItem;
import melvatro.SolidHammerItem;
import melvatro.SupportRadioItem;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "melvatro");

    /**
     * Positional ForgeTier arguments: harvest level 2, 1000 uses, mining speed 6.0, attack bonus
     * 2.0 and enchantability 15, followed by the block tag. The repair ingredient is wrapped in a
     * supplier, so Items.f_42416_ is read only when a repair check runs.
     */
    public static final ForgeTier NEKOMATA_TIER = new ForgeTier(2, 1000, 6.0F, 2.0F, 15, BlockTags.f_144285_, () -> Ingredient.m_43929_(Items.f_42416_));

    /**
     * Attack damage is the 4 given here plus the tier's 2.0 bonus, so 6 on top of the player's
     * base 1, shown as 7. The -2.0 speed is added to the base 4.0, giving 2.0 attacks per second.
     */
    public static final RegistryObject<Item> SURVIVAL_KNIFE = ITEMS.register("nekomata_survival_knife",
            () -> new SwordItem(NEKOMATA_TIER, 4, -2.0F, new Item.Properties()));

    /**
     * These three tool items, and NUKE_MISSILE_ITEM, pass 1 to m_41487_. Their behaviour lives in
     * their own classes.
     */
    public static final RegistryObject<Item> SOLID_HAMMER = ITEMS.register("solid_hammer",
            () -> new SolidHammerItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SUPPORT_RADIO = ITEMS.register("support_radio",
            () -> new SupportRadioItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> NEKOMA01_DETONATOR = ITEMS.register("nekoma01_detonator",
            () -> new Nekoma01DetonatorItem(new Item.Properties().m_41487_(1)));

    /**
     * The RegistryObject itself is passed rather than get(), so the egg can be constructed before
     * the entity type is registered. The two ints are the egg's base and spot colours as 0xRRGGBB.
     */
    public static final RegistryObject<Item> NEKOMATA_SOLDIER_EGG = ITEMS.register("nekomata_soldier_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.NEKOMATA_SOLDIER, 0x1A1A1A, 0x8B0000, new Item.Properties()));
    public static final RegistryObject<Item> NEKOMATA_ALLY_EGG = ITEMS.register("nekomata_ally_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.NEKOMATA_ALLY, 0x050505, 0xFFAA00, new Item.Properties()));

    /**
     * Plain material items with no behaviour of their own. Only ENRICHED_URANIUM and COBALT_64
     * also call m_41486_() on their properties.
     */
    public static final RegistryObject<Item> RAW_URANIUM = ITEMS.register("raw_uranium", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> URANIUM_INGOT = ITEMS.register("uranium_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> YELLOWCAKE = ITEMS.register("yellowcake", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ENRICHED_URANIUM = ITEMS.register("enriched_uranium", () -> new Item(new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> RAW_COBALT = ITEMS.register("raw_cobalt", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> COBALT_INGOT = ITEMS.register("cobalt_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> COBALT_YELLOWCAKE = ITEMS.register("cobalt_yellowcake", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> COBALT_64 = ITEMS.register("cobalt_64", () -> new Item(new Item.Properties().m_41486_()));

    /**
     * Each block item reuses its block's register name, so the item and the block share one id,
     * for example melvatro:uranium_ore.
     */
    public static final RegistryObject<Item> URANIUM_ORE_ITEM = ITEMS.register("uranium_ore", () -> new BlockItem(BlockInit.URANIUM_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> YELLOWCAKE_ORE_ITEM = ITEMS.register("yellowcake_ore", () -> new BlockItem(BlockInit.YELLOWCAKE_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> COBALT_ORE_ITEM = ITEMS.register("cobalt_ore", () -> new BlockItem(BlockInit.COBALT_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> ENRICHED_URANIUM_BLOCK_ITEM = ITEMS.register("enriched_uranium_block", () -> new BlockItem(BlockInit.ENRICHED_URANIUM_BLOCK.get(), new Item.Properties()));

    /**
     * Only a plain item. It shares the id nuke_missile with ModEntities.NUKE_MISSILE without
     * clashing, because items and entity types live in separate registries.
     */
    public static final RegistryObject<Item> NUKE_MISSILE_ITEM = ITEMS.register("nuke_missile", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> NUKE_BLOCK_ITEM = ITEMS.register("nuke_block", () -> new BlockItem(BlockInit.NUKE_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> RADIOACTIVE_BLOCK_ITEM = ITEMS.register("radioactive_block", () -> new BlockItem(BlockInit.RADIOACTIVE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> NUKE_PART_0_ITEM = ITEMS.register("nuke_part_0", () -> new BlockItem(BlockInit.NUKE_PART_0.get(), new Item.Properties()));
    public static final RegistryObject<Item> NUKE_PART_1_ITEM = ITEMS.register("nuke_part_1", () -> new BlockItem(BlockInit.NUKE_PART_1.get(), new Item.Properties()));
    public static final RegistryObject<Item> NUKE_PART_2_ITEM = ITEMS.register("nuke_part_2", () -> new BlockItem(BlockInit.NUKE_PART_2.get(), new Item.Properties()));
    public static final RegistryObject<Item> NUKE_PART_3_ITEM = ITEMS.register("nuke_part_3", () -> new BlockItem(BlockInit.NUKE_PART_3.get(), new Item.Properties()));

    public static final RegistryObject<Item> CENTRIFUGE_ITEM = ITEMS.register("centrifuge", () -> new BlockItem(BlockInit.CENTRIFUGE.get(), new Item.Properties()));

    public static final RegistryObject<Item> KIRARA_BLESSING_ITEM = ITEMS.register("kirara_blessing",
            () -> new BlockItem(BlockInit.KIRARA_BLESSING.get(), new Item.Properties()));

    public static final RegistryObject<Item> CALENDAR_BLOCK_ITEM = ITEMS.register("calendar_block",
            () -> new BlockItem(BlockInit.CALENDAR_BLOCK.get(), new Item.Properties()));
    
}
