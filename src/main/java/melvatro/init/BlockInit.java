/*
 * Declares the mod's blocks on a deferred register as suppliers, so each block object is built
 * only when the registry fires. The RegistryObject handles are resolved with get() by ItemInit and
 * ModBlockEntities. Most entries build their settings inline from BlockBehaviour.Properties.
 * URANIUM_ORE, YELLOWCAKE_ORE, CENTRIFUGE and KIRARA_BLESSING are built with no arguments, so
 * their settings come from their own classes.
 */
package melvatro.init;

import melvatro.blocks.CalendarBlock;
import melvatro.blocks.CentrifugeBlock;
import melvatro.blocks.KiraraBlessingBlock;
import melvatro.blocks.NukeBlock;
import melvatro.blocks.RadioactiveBlock;
import melvatro.blocks.UraniumOreBlock;
import melvatro.blocks.YellowcakeOreBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every block of the "melvatro" namespace; nothing here exists in the game until
 * register hands BLOCKS to the mod event bus.
 */
public class BlockInit {
    /**
     * Each register name below becomes the block id melvatro:<name>, and ItemInit reuses the same
     * strings for the matching block items.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "melvatro");

    /**
     * Both predicate lambdas return false for every state, level and position, so the result never
     * depends on where the block is placed.
     */
    public static final RegistryObject<Block> CALENDAR_BLOCK = BLOCKS.register("calendar_block", () ->
            new CalendarBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_)
                    .m_60913_(2.5F, 3.0F)
                    .m_60918_(SoundType.f_56736_)
                    .m_60999_()
                    .m_60955_()
                    .m_60971_((state, level, pos) -> false)
                    .m_60960_((state, level, pos) -> false)
            )
    );
    public static final RegistryObject<Block> URANIUM_ORE = BLOCKS.register("uranium_ore", () -> new UraniumOreBlock());
    public static final RegistryObject<Block> YELLOWCAKE_ORE = BLOCKS.register("yellowcake_ore", () -> new YellowcakeOreBlock());
    /**
     * The state lambda ignores its argument and always yields 3. ENRICHED_URANIUM_BLOCK and
     * RADIOACTIVE_BLOCK follow the same pattern with the constants 5 and 8.
     */
    public static final RegistryObject<Block> COBALT_ORE = BLOCKS.register("cobalt_ore", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283743_).m_60913_(4.0F, 4.0F).m_60999_().m_60918_(SoundType.f_56742_).m_60953_((state) -> 3)));
    public static final RegistryObject<Block> ENRICHED_URANIUM_BLOCK = BLOCKS.register("enriched_uranium_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283784_)
                    .m_60913_(5.0F, 6.0F)
                    .m_60999_()
                    .m_60918_(SoundType.f_56743_)
                    .m_60953_(state -> 5)));

    /**
     * This property chain starts from Blocks.f_50075_ rather than from m_284310_(), so it begins
     * with that block's settings and then layers the two calls below on top.
     */
    public static final RegistryObject<Block> NUKE_BLOCK = BLOCKS.register("nuke_block",
            () -> new NukeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60913_(5.0F, 1200.0F)
                    .m_60999_()));

    public static final RegistryObject<Block> RADIOACTIVE_BLOCK = BLOCKS.register("radioactive_block",
            () -> new RadioactiveBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283916_)
                    .m_60913_(3.0F, 3.0F)
                    .m_60999_()
                    .m_60977_()
                    .m_60953_(state -> 8)
                    .m_60918_(SoundType.f_56744_)));

    /**
     * The four nuke parts have no custom class. Each passes 1200.0F as the second argument, like
     * NUKE_BLOCK, and only parts 0 and 3 set a map colour.
     */
    public static final RegistryObject<Block> NUKE_PART_0 = BLOCKS.register("nuke_part_0", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(6.0F, 1200.0F).m_60999_().m_60918_(SoundType.f_56743_)));
    public static final RegistryObject<Block> NUKE_PART_1 = BLOCKS.register("nuke_part_1", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 1200.0F).m_60999_().m_60918_(SoundType.f_56743_)));
    public static final RegistryObject<Block> NUKE_PART_2 = BLOCKS.register("nuke_part_2", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 1200.0F).m_60999_().m_60918_(SoundType.f_56743_)));
    /**
     * Built as a GlassBlock instead of a plain Block. Its four-argument predicate returns false
     * for every entity type it is asked about.
     */
    public static final RegistryObject<Block> NUKE_PART_3 = BLOCKS.register("nuke_part_3", () -> new GlassBlock(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283808_)
            .m_60913_(4.0F, 1200.0F)
            .m_60999_()
            .m_60918_(SoundType.f_56744_)
            .m_60955_()
            .m_60922_((state, level, pos, type) -> false)));

    /**
     * The method reference works because CentrifugeBlock has a no-argument constructor. This is
     * also the block that ModBlockEntities.CENTRIFUGE_BE is bound to.
     */
    public static final RegistryObject<Block> CENTRIFUGE = BLOCKS.register("centrifuge", CentrifugeBlock::new);

    public static final RegistryObject<Block> KIRARA_BLESSING = BLOCKS.register("kirara_blessing",
            () -> new KiraraBlessingBlock());

    /**
     * Attaches BLOCKS to the given mod event bus. Until the registry event then fires, every
     * RegistryObject in this class is empty, and calling get() on it fails.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
