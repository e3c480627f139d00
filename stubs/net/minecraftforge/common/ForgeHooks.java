// Stand-in for Forge 47, not Forge's code: only what the mod uses.
package net.minecraftforge.common;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ForgeHooks {
    /** Coal is the host's one fuel. */
    public static int getBurnTime(ItemStack stack, Object recipeType) {
        // Only coal burns here, for 1600 ticks; Forge also returns burn times for the game's other
        // furnace fuels.
        return stack.m_150930_(Items.f_42413_) ? 1600 : 0;
    }
}
