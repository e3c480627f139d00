// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) { super(context.m_43723_(), context.hand, context.hit); }

    /** The clicked block when it is air, else the one beside the clicked face. */
    @Override
    public BlockPos m_8083_() {
        BlockPos clicked = hit.pos();
        return m_43725_().m_8055_(clicked).m_60795_() ? clicked : clicked.m_121945_(hit.direction());
    }

    public Direction m_8125_() { return m_43723_().m_6350_(); }
}
