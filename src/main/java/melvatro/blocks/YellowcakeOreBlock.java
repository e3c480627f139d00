/*
 * An ore block built from the same property chain as the uranium ore, but with a different map
 * colour and a light function that returns 6 for every state.
 */
package melvatro.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class YellowcakeOreBlock extends Block {
	public YellowcakeOreBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283832_).m_60913_(3f, 3f).m_60999_().m_60918_(SoundType.f_56742_).m_60953_(s -> 6));
	}
}
