// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    /**
     * Only the 36 main slots here; the game's inventory also holds four armour slots and an
     * offhand slot.
     */
    private final ItemStack[] items = new ItemStack[36];

    public Inventory(Player player) {
        this.f_35978_ = player;
        java.util.Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override public int m_6643_() { return items.length; }
    @Override public ItemStack m_8020_(int slot) { return items[slot]; }
    @Override public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    /** Into a slot of the same item, else an empty one; what does not fit drops at the player's feet. */
    public void m_150079_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
                if (pass == 0 && items[i].m_150930_(stack.m_41720_()) && !items[i].m_41619_()) {
                    int n = Math.min(stack.m_41613_(), items[i].m_41741_() - items[i].m_41613_());
                    items[i].m_41769_(n);
                    stack.m_41774_(n);
                } else if (pass == 1 && items[i].m_41619_()) {
                    items[i] = stack.m_41620_(stack.m_41613_());
                }
            }
        }
        if (!stack.m_41619_()) {
            f_35978_.m_9236_().m_7967_(new ItemEntity(f_35978_.m_9236_(), f_35978_.m_20185_(), f_35978_.m_20186_(), f_35978_.m_20189_(), stack));
        }
    }
}
