/*
 * Defines a held item that, when used on the server, scans a cube reaching 80 blocks each way from
 * the player for the mod's nuke block. It launches the first armed one it finds at the target
 * stored in that block's entity. A chat message reports either the launch or that no armed missile
 * was found, and the result always carries the held stack.
 */
package melvatro;

import melvatro.blocks.NukeBlockEntity;
import melvatro.init.BlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

public class Nekoma01DetonatorItem extends Item {

    public Nekoma01DetonatorItem(Properties properties) {
        super(properties);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!level.f_46443_) {
            BlockPos playerPos = player.m_20183_();
            // The cube is 161 blocks on a side, so a use that finds nothing checks 161³, about
            // 4.17 million positions.
            int radius = 80;

            // Busca el primer misil armado dentro del cubo alrededor del jugador
            for (BlockPos pos : BlockPos.m_121940_(
                    playerPos.m_7918_(-radius, -radius, -radius),
                    playerPos.m_7918_(radius, radius, radius))) {

                // The block state is tested first, so the block entity is only looked up on nuke
                // blocks. An unarmed nuke, or a block entity of another type, is passed over.
                if (level.m_8055_(pos).m_60713_(BlockInit.NUKE_BLOCK.get())) {
                    BlockEntity be = level.m_7702_(pos);
                    if (be instanceof NukeBlockEntity nuke && nuke.isArmed()) {

                        BlockPos target = new BlockPos(nuke.getTargetX(), nuke.getTargetY(), nuke.getTargetZ());
                        // Only one missile launches per use, because the return ends the scan.
                        nuke.launch(level, target);

                        player.m_213846_(Component.m_237113_("§6[Nekomata Industries]§f ¡Misil Nekomata NW-01 lanzado!"));
                        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
                    }
                }
            }
            player.m_213846_(Component.m_237113_("§c[Error]§f No hay misiles armados cerca."));
        }
        // On the client side, and after a failed search, the same holder with the held stack is
        // returned without further effect.
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
