/*
 * Defines a three-block-tall column in which the PART state marks each segment, with 0 as the base
 * and 1 and 2 stacked above it. Placing the base writes the two upper segments. Each segment
 * checks its vertical neighbours when they update and replaces itself with the Blocks.f_50016_
 * default state when the expected part is missing, so losing one segment takes down the rest. Only
 * the base holds a NukeBlockEntity. Using any segment opens a NukeArmingMenu bound to the base
 * position, and the block drops nothing.
 */
package melvatro.blocks;

import java.util.Collections;
import java.util.List;

import melvatro.world.inventory.NukeArmingMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NukeBlock extends BaseEntityBlock {

    /**
     * Part index from 0 to 2; the neighbour check below expects part n+1 directly above part n.
     */
    public static final IntegerProperty PART = IntegerProperty.m_61631_("part", 0, 2);

    public NukeBlock(Properties properties) {
        super(properties.m_60955_());
        // The default state is part 0, so the block placed by a player is always the base.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(PART, 0));
    }

    @Override
    public void m_6402_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, @Nullable LivingEntity placer, @NotNull ItemStack stack) {
        // The two upper segments copy the base's state with only PART changed, and both writes
        // pass flag 3.
        level.m_7731_(pos.m_6630_(1), state.m_61124_(PART, 1), 3);
        level.m_7731_(pos.m_6630_(2), state.m_61124_(PART, 2), 3);
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState state, @NotNull Direction facing, @NotNull BlockState facingState, @NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockPos facingPos) {
        // Only vertical neighbours are validated; horizontal updates go straight to the default
        // handling.
        if (facing.m_122434_() == Direction.Axis.Y) {
            int currentPart = state.m_61143_(PART);
            // Part 2 has nothing above it to check and part 0 nothing below it. Part 1 checks both
            // sides: this block with part 2 above it, and this block with part 0 below it.
            if ((facing == Direction.UP && currentPart < 2) || (facing == Direction.DOWN && currentPart > 0)) {
                if (!facingState.m_60713_(this) || facingState.m_61143_(PART) != currentPart + (facing == Direction.UP ? 1 : -1)) {
                    // A broken link replaces this segment, and the next segment along then fails
                    // the same check.
                    return Blocks.f_50016_.m_49966_();
                }
            }
        }
        return super.m_7417_(state, facing, facingState, level, pos, facingPos);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(PART);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Only the base gets a block entity; parts 1 and 2 return null, which is why use redirects
        // to the base.
        return state.m_61143_(PART) == 0 ? new NukeBlockEntity(pos, state) : null;
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // Maps the clicked segment back to part 0 by its part index, e.g. clicking part 2 at
            // y=66 gives a base at y=64.
            BlockPos basePos = switch (state.m_61143_(PART)) {
                case 1 -> pos.m_6625_(1);
                case 2 -> pos.m_6625_(2);
                default -> pos;
            };

            // The base position is captured in the server menu and also written to the screen
            // buffer, so both sides build NukeArmingMenu for the same base.
            NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider(
                (id, inv, p) -> new NukeArmingMenu(id, inv, basePos),
                Component.m_237113_("§cArmado de Misil NW-01")
            ), buf -> buf.m_130064_(basePos));
        }
        // Every segment and player gets the same result, chosen only by whether the level is
        // client-side.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        return Collections.emptyList();
    }
}
