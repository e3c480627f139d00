package melvatro.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * What the mod's three menus share: the position they belong to, the player's inventory below their own
 * slots, shift-click between the two, and the distance check.
 */
abstract class ModContainerMenu extends AbstractContainerMenu {
    private final BlockPos pos;
    private int ownSlots;

    protected ModContainerMenu(MenuType<?> type, int id, BlockPos pos) {
        super(type, id);
        this.pos = pos;
    }

    public BlockPos getBlockPos() {
        return pos;
    }

    /** Three rows of the player's inventory from y = top, and the hotbar 58 below. */
    protected void addPlayerInventory(Inventory inventory, int top) {
        // Every slot added before this call counts as the menu's own, so subclasses must add their
        // slots first.
        ownSlots = f_38839_.size();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9 to 35 are the three main rows.
                m_38897_(new Slot(inventory, 9 + row * 9 + col, 8 + col * 18, top + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Indices 0 to 8 are the hotbar. At 58 = 3 rows x 18 + 4, it sits just below the main
            // rows.
            m_38897_(new Slot(inventory, col, 8 + col * 18, top + 58));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack before = stack.m_41777_();
        // An own slot moves to the player's slots, filled from the end. A player slot moves into
        // the menu's own slots.
        boolean moved = index < ownSlots
                ? m_38903_(stack, ownSlots, f_38839_.size(), true)
                : m_38903_(stack, 0, ownSlots, false);
        if (!moved) return ItemStack.f_41583_;
        // A stack moved out completely leaves the slot with the empty stack.
        slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        return before;
    }

    @Override
    public boolean m_6875_(Player player) {
        // This compares squared distance: 64 means within 8 blocks of the block's centre.
        return player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0;
    }
}
