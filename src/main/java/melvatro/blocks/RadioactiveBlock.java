/*
 * Applies the ModEffects.RADIATION effect at amplifier 0 to living entities in two ways. On the
 * server, any living entity touching the block through the step hook gets it for 200 ticks. On
 * each random tick, every living entity inside a box around the block gets it for 100 ticks.
 */
package melvatro.blocks;

import java.util.List;

import melvatro.init.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class RadioactiveBlock extends Block {

    public RadioactiveBlock(Properties properties) {
        super(properties);
    }

    @Override
    public void m_141947_(Level world, BlockPos pos, BlockState state, Entity entity) {
        // The client side is skipped, and only living entities can take an effect.
        if (!world.f_46443_ && entity instanceof LivingEntity livingEntity) {
            livingEntity.m_7292_(new MobEffectInstance(ModEffects.RADIATION.get(), 200, 0));
        }
        super.m_141947_(world, pos, state, entity);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        float radioAura = 4.0F;
        // The unit box of the block is grown by 4 on every side, e.g. a block at (0, 64, 0) covers
        // x and z from -4 to 5.
        AABB areaPeligro = new AABB(pos).m_82400_(radioAura);
        List<LivingEntity> entidadesCercanas = level.m_45976_(LivingEntity.class, areaPeligro);

        for (LivingEntity entidad : entidadesCercanas) {
            entidad.m_7292_(new MobEffectInstance(ModEffects.RADIATION.get(), 100, 0));
        }
    }
}
