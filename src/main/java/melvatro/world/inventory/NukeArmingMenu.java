package melvatro.world.inventory;

import melvatro.init.ItemInit;
import melvatro.init.MenuInit;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Three slots for enriched uranium and three for cobalt-64, under the screen's "U U U" and "C C C" labels.
 */
public class NukeArmingMenu extends ModContainerMenu {
    private static final int REQUIRED = 3;
    /**
     * These six slots belong to the menu, not to the block. Items exist only while it is open,
     * which is why the close hook empties them.
     */
    private final SimpleContainer fuel = new SimpleContainer(6);

    public NukeArmingMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        // A menu opened without extra data (the missile's) gets no position.
        this(id, inventory, extraData == null ? BlockPos.f_121853_ : extraData.m_130135_());
    }

    public NukeArmingMenu(int id, Inventory inventory, BlockPos pos) {
        super(MenuInit.NUKE_ARMING_MENU.get(), id, pos);
        for (int i = 0; i < 6; i++) {
            // Slots 0 to 2 take enriched uranium and slots 3 to 5 take cobalt-64.
            Item accepted = i < 3 ? ItemInit.ENRICHED_URANIUM.get() : ItemInit.COBALT_64.get();
            // The x positions are 12, 30 and 48 for uranium, and 84, 102 and 120 for cobalt, all
            // at y 122.
            m_38897_(new Slot(fuel, i, 12 + (i % 3) * 18 + (i < 3 ? 0 : 72), 122) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return stack.m_150930_(accepted);
                }
            });
        }
        // The main rows start at 138 and the hotbar at 196.
        addPlayerInventory(inventory, 138);
    }

    public boolean hasRequiredItems() {
        // The count is summed over three slots, so 1+1+1 is enough, and so is 3 in one slot.
        return count(0, ItemInit.ENRICHED_URANIUM.get()) >= REQUIRED && count(3, ItemInit.COBALT_64.get()) >= REQUIRED;
    }

    /** Takes the three enriched uranium and three cobalt-64 out of the menu. */
    public void useRequiredItems() {
        take(0, ItemInit.ENRICHED_URANIUM.get());
        take(3, ItemInit.COBALT_64.get());
    }

    private int count(int first, Item item) {
        int n = 0;
        for (int i = first; i < first + 3; i++) {
            if (fuel.m_8020_(i).m_150930_(item)) n += fuel.m_8020_(i).m_41613_();
        }
        return n;
    }

    private void take(int first, Item item) {
        // Call this only after hasRequiredItems. With stacks of 2 and 2, it takes 2 from the first
        // and 1 from the second.
        int left = REQUIRED;
        for (int i = first; i < first + 3 && left > 0; i++) {
            ItemStack stack = fuel.m_8020_(i);
            if (!stack.m_150930_(item)) continue;
            int n = Math.min(left, stack.m_41613_());
            // This shrinks the stack held in the container itself.
            stack.m_41774_(n);
            left -= n;
        }
    }

    /** Whatever is left in the six slots goes back to the player. */
    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        for (int i = 0; i < 6; i++) {
            if (!fuel.m_8020_(i).m_41619_()) player.m_150109_().m_150079_(fuel.m_8020_(i));
            // Every slot is cleared after its stack is handed back, so nothing can be returned
            // twice.
            fuel.m_6836_(i, ItemStack.f_41583_);
        }
    }
}
