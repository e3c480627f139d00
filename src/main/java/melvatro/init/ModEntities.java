/*
 * Registers the missile projectile and the two soldier mob types. The category each builder gets
 * is MISC for the missile, MONSTER for the soldier and CREATURE for the ally, and it decides which
 * spawn group the entity counts toward. ItemInit's spawn eggs hold the soldier handles rather than
 * resolved types.
 */
package melvatro.init;

import melvatro.NekomataAlly;
import melvatro.NekomataSoldier;
import melvatro.entities.NukeMissileEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Since the eggs hold suppliers, it does not matter whether this register fills before or
     * after the item register.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "melvatro");

    /**
     * Passes 1.0f and 2.0f to m_20699_, where both soldier types pass 0.6f and 1.8f.
     */
    public static final RegistryObject<EntityType<NukeMissileEntity>> NUKE_MISSILE = ENTITY_TYPES.register("nuke_missile", () ->
            EntityType.Builder.<NukeMissileEntity>m_20704_(NukeMissileEntity::new, MobCategory.MISC)
                    .m_20699_(1.0f, 2.0f)
                    .m_20712_("nuke_missile"));
    
    // 内部兵士 (ネコマタゾンビ)
    public static final RegistryObject<EntityType<NekomataSoldier>> NEKOMATA_SOLDIER = ENTITY_TYPES.register("nekomata_soldier", () ->
            EntityType.Builder.m_20704_(NekomataSoldier::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f)
                    .m_20712_("nekomata_soldier"));

    // 味方兵士
    public static final RegistryObject<EntityType<NekomataAlly>> NEKOMATA_ALLY = ENTITY_TYPES.register("nekomata_ally", () ->
            EntityType.Builder.m_20704_(NekomataAlly::new, MobCategory.CREATURE)
                    .m_20699_(0.6f, 1.8f)
                    .m_20712_("nekomata_ally"));
}
