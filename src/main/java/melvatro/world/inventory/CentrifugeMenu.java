/*
 * Menu for the centrifuge block. It adds the block entity's four item slots, then the player's
 * inventory below them, and tracks the block entity's ContainerData so its values reach the client
 * copy of the menu. The client-side constructor finds the block entity from the position sent in
 * the extra data.
 */
package melvatro.world.inventory;

import melvatro.blocks.CentrifugeBlockEntity;
import melvatro.init.MenuInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The centrifuge's four slots (two inputs, fuel, output) above the player's inventory in the 176x166 frame.
 */
public class CentrifugeMenu extends ModContainerMenu {
    public final ContainerData data;

    public CentrifugeMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        // The position from extraData is looked up in the player's own level, and the cast
        // requires a centrifuge block entity to stand there.
        this(id, inventory, (CentrifugeBlockEntity) inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_()));
    }

    public CentrifugeMenu(int id, Inventory inventory, CentrifugeBlockEntity centrifuge) {
        super(MenuInit.CENTRIFUGE_MENU.get(), id, centrifuge.m_58899_());
        this.data = centrifuge.data;
        // These four slots must come before addPlayerInventory, which records the slot count at
        // that moment as the menu's own slots for shift-click routing.
        m_38897_(new SlotItemHandler(centrifuge.getItemHandler(), 0, 44, 17));
        m_38897_(new SlotItemHandler(centrifuge.getItemHandler(), 1, 44, 53));
        m_38897_(new SlotItemHandler(centrifuge.getItemHandler(), 2, 80, 53));
        m_38897_(new SlotItemHandler(centrifuge.getItemHandler(), 3, 116, 35));
        addPlayerInventory(inventory, 84);
        // Registering data syncs its values to the client menu, where the screen reads progress at
        // index 0.
        m_38884_(data);
    }
}
