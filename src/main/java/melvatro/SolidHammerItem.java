package melvatro;

import melvatro.init.BlockInit;
import melvatro.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Hammer that turns a complete four-block nuke column plus its cross base back into a single nuke
 * block item.
 */
public class SolidHammerItem extends Item {

    public SolidHammerItem(Properties properties) {
        super(properties);
    }

    /**
     * Acts only on the server and only when the clicked block is NUKE_PART_3, the top of the
     * column.
     */
    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();

        // Si le das clic a la punta de la ojiva (NUKE_PART_3)
        if (!level.f_46443_ && level.m_8055_(pos).m_60713_(BlockInit.NUKE_PART_3.get())) {
            // 1. VERIFICAR ESTRUCTURA: Cuerpo (partes 2, 1 y 0) debajo de la ojiva
            if (isValidNukeStructure(level, pos)) {

                // Destruir cada parte
                destroyNukeStructure(level, pos);

                // 2. Otorgar el ítem de Nuke Block
                ItemStack nukeStack = new ItemStack(ItemInit.NUKE_BLOCK_ITEM.get());
                // The item drops at the centre of the head block, which is already air at this
                // point.
                level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, nukeStack));

                // 3. Feedback para el jugador
                level.m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.BLOCKS, 1.0F, 0.9F);
                // The context player can be null when a non-player uses the item, so messages are
                // guarded.
                if (player != null) {
                    player.m_213846_(Component.m_237113_("§a[NSD] Bomba Nuclear Nekomata-01 recuperada correctamente."));
                }

                return InteractionResult.SUCCESS;
            } else {
                if (player != null) {
                    player.m_213846_(Component.m_237113_("§c[Error] Estructura incompleta. Debe tener base + cuerpo + ojiva."));
                }
            }
        }

        // Any other click passes through: sidedSuccess gives success on the client and consume on
        // the server.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /**
     * Expects parts 2, 1 and 0 directly below the head, one, two and three blocks down. The cross
     * base is not checked.
     */
    private boolean isValidNukeStructure(Level level, BlockPos headPos) {
        // La punta (NUKE_PART_3) ya fue detectada en 'headPos'.
        // Verificar los segmentos intermedios (abajo)
        return level.m_8055_(headPos.m_7495_()).m_60713_(BlockInit.NUKE_PART_2.get()) &&
                level.m_8055_(headPos.m_6625_(2)).m_60713_(BlockInit.NUKE_PART_1.get()) &&
                level.m_8055_(headPos.m_6625_(3)).m_60713_(BlockInit.NUKE_PART_0.get());
    }

    /**
     * Removes with no drops, so the only item from the structure is the one spawned by the caller.
     */
    private void destroyNukeStructure(Level level, BlockPos headPos) {
        // Eliminamos los bloques centrales primero
        level.m_46961_(headPos, false); // Parte 3 (Ojiva)
        level.m_46961_(headPos.m_7495_(), false); // Parte 2 (Medio)
        level.m_46961_(headPos.m_6625_(2), false); // Parte 1 (Base del cuerpo)
        level.m_46961_(headPos.m_6625_(3), false); // Parte 0 (Nozzle)

        // Eliminar la base cruzada (bloques a los lados de la Parte 0)
        BlockPos baseOrigin = headPos.m_6625_(3);
        // The four horizontal neighbours of part 0 are removed whatever block they hold, even if
        // it was never part of the base.
        level.m_46961_(baseOrigin.m_122012_(), false);
        level.m_46961_(baseOrigin.m_122019_(), false);
        level.m_46961_(baseOrigin.m_122029_(), false);
        level.m_46961_(baseOrigin.m_122024_(), false);
    }
}
