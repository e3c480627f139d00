/*
 * Defines a pillar block whose fixed properties include a per-state function that returns 15 for
 * every state.
 */
package melvatro.blocks;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class KiraraBlessingBlock extends RotatedPillarBlock {

    public KiraraBlessingBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283825_)
                .m_60913_(3.0f, 3.0f)
                .m_60918_(SoundType.f_154654_)
                .m_60953_(state -> 15)            // Emite luz nivel máximo
                .m_60999_());
    }
}
