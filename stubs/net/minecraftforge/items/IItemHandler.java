// Stand-in for Forge 47, not Forge's code: only what the mod uses.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * Forge's interface also has insertItem and extractItem, and keeps setStackInSlot in
 * IItemHandlerModifiable.
 */
public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    void setStackInSlot(int slot, ItemStack stack);
}
