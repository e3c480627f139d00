// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int f_38840_;
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<ContainerData> data = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData values) { data.add(values); }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    public void m_6877_(Player player) {}

    /** Merges into stacks of the same item in slots start..end-1, then fills empty ones. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.m_7993_();
                int max = Math.min(slot.m_6641_(), stack.m_41741_());
                // Only the item is compared, unlike the game, which also needs matching tags and a
                // stackable item before merging.
                if (pass == 0 && !in.m_41619_() && in.m_150930_(stack.m_41720_()) && in.m_41613_() < max) {
                    int n = Math.min(stack.m_41613_(), max - in.m_41613_());
                    in.m_41769_(n);
                    stack.m_41774_(n);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && in.m_41619_() && slot.m_5857_(stack)) {
                    // This loop goes on into more empty slots, unlike the game, which stops after
                    // the first empty slot it fills.
                    slot.m_5852_(stack.m_41620_(max));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** Host-internal: what the server menu holds, copied into the client's. */
    public void copyTo(AbstractContainerMenu client) {
        for (int i = 0; i < f_38839_.size() && i < client.f_38839_.size(); i++) {
            if (client.f_38839_.get(i).f_40218_ == f_38839_.get(i).f_40218_) continue;
            client.f_38839_.get(i).m_5852_(f_38839_.get(i).m_7993_().m_41777_());
        }
        for (int d = 0; d < data.size() && d < client.data.size(); d++) {
            for (int i = 0; i < data.get(d).m_6499_(); i++) client.data.get(d).m_8050_(i, data.get(d).m_6413_(i));
        }
    }
}
