/*
 * Registers block entity types for the nuke and centrifuge blocks. Each builder gets a constructor
 * reference and its host block, fetched with get() inside the supplier, which runs only once
 * blocks exist.
 */
package melvatro.init;

import melvatro.blocks.CentrifugeBlockEntity;
import melvatro.blocks.NukeBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = 
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "melvatro");

    public static final RegistryObject<BlockEntityType<NukeBlockEntity>> NUKE_BE = BLOCK_ENTITIES.register("nuke_be", () ->
            BlockEntityType.Builder.m_155273_(NukeBlockEntity::new, BlockInit.NUKE_BLOCK.get()).m_58966_(null));

    /**
     * The id centrifuge repeats the block's id without conflict, because block entity types form
     * their own registry.
     */
    public static final RegistryObject<BlockEntityType<CentrifugeBlockEntity>> CENTRIFUGE_BE = 
        BLOCK_ENTITIES.register("centrifuge", () -> 
            BlockEntityType.Builder.m_155273_(CentrifugeBlockEntity::new, BlockInit.CENTRIFUGE.get()).m_58966_(null));
}
