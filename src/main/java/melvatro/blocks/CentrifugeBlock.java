/*
 * Defines the centrifuge block, which owns a CentrifugeBlockEntity at its position and hands work
 * to it. Using the block opens that entity's menu, a ticker drives CentrifugeBlockEntity.tick, and
 * removing the block scatters the entity's slot contents. Both the menu and the ticker are limited
 * to the side where level.f_46443_ is false. Breaking by a player also spawns an experience orb,
 * apart from the item drops.
 */
package melvatro.blocks;

import melvatro.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CentrifugeBlock extends Block implements EntityBlock {

    public CentrifugeBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60913_(5.0f, 6.0f)
                .m_60918_(SoundType.f_56743_)
                .m_60999_()
                .m_60953_(state -> 8));
    }

    // -----------------------------
    // Abrir la GUI al usar el bloque
    // -----------------------------
    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level,
                                        @NotNull BlockPos pos, @NotNull Player player,
                                        @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // The menu opens only when f_46443_ is false, the player is a ServerPlayer and the
        // position holds a CentrifugeBlockEntity. In every other case nothing opens, and the
        // returned result depends only on the flag.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof CentrifugeBlockEntity centrifuge) {
                // The block entity serves as the MenuProvider, so its m_7208_ builds the
                // CentrifugeMenu, and pos is sent along as the extra opening data.
                NetworkHooks.openScreen(serverPlayer, centrifuge, pos);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // -----------------------------
    // BlockEntity
    // -----------------------------
    @Override
    public @Nullable BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new CentrifugeBlockEntity(pos, state);
    }

    // -----------------------------
    // Ticker
    // -----------------------------
    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level,
                                                                         @NotNull BlockState state,
                                                                         @NotNull BlockEntityType<T> type) {
        // No ticker exists while f_46443_ is set, so crafting only advances on the other side.
        if (level.f_46443_) return null;

        // The cast inside the lambda relies on the type check against CENTRIFUGE_BE; every other
        // type gets no ticker.
        return type == ModBlockEntities.CENTRIFUGE_BE.get()
                ? (tickLevel, tickPos, tickState, tickBe) ->
                CentrifugeBlockEntity.tick(tickLevel, tickPos, tickState, (CentrifugeBlockEntity) tickBe)
                : null;
    }

    // -----------------------------
    // Soltar ítems y XP al romper
    // -----------------------------
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents drop whenever the block goes, broken by a player or not.
        BlockEntity be = level.m_7702_(pos);
        // Drops happen only when the new state belongs to a different block, so a state change
        // that keeps this block leaves the inventory in place. Each non-empty slot, fuel and
        // output included, becomes one item entity at the block centre, while stored fuel and
        // progress are lost.
        if (!state.m_60713_(newState.m_60734_()) && be instanceof CentrifugeBlockEntity centrifuge) {
            for (int i = 0; i < centrifuge.getItemHandler().getSlots(); i++) {
                ItemStack stack = centrifuge.getItemHandler().getStackInSlot(i);
                if (!stack.m_41619_()) {
                    level.m_7967_(new ItemEntity(level,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
                }
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    /**
     * A single orb of 5 to 10 experience appears at the block centre, only when f_46443_ is false
     * and a player is given.
     */
    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Soltar XP
        if (!level.f_46443_ && player != null) {
            int xp = 5 + level.f_46441_.m_188503_(6); // XP aleatoria entre 5 y 10
            ExperienceOrb orb = new ExperienceOrb(level,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, xp);
            level.m_7967_(orb);
        }

        super.m_5707_(level, pos, state, player);
    }
}
