/*
 * An ore block built from a fixed property chain with a map colour, 3f for both strength values, a
 * sound type and a light function that returns 4 for every state.
 */
package melvatro.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class UraniumOreBlock extends Block {
	public UraniumOreBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_).m_60913_(3f, 3f).m_60999_().m_60918_(SoundType.f_56742_).m_60953_(s -> 4));
	}
}
