package melvatro.world.inventory;

import melvatro.blocks.NukeBlockEntity;
import melvatro.init.MenuInit;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.SimpleContainerData;

/**
 * The impact-coordinates menu. It has no slots; it carries the nuke's targets when a nuke stands at the
 * position.
 */
public class NukeMenu extends ModContainerMenu {

    public NukeMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        // A menu opened without extra data gets no position, as in NukeArmingMenu.
        this(id, inventory, extraData == null ? BlockPos.f_121853_ : extraData.m_130135_());
    }

    public NukeMenu(int id, Inventory inventory, BlockPos pos) {
        super(MenuInit.NUKE_MENU.get(), id, pos);
        // With no nuke at pos, the menu still gets three data slots, so values sent by the server
        // have somewhere to arrive.
        m_38884_(inventory.f_35978_.m_9236_().m_7702_(pos) instanceof NukeBlockEntity nuke
                ? nuke.data : new SimpleContainerData(3));
    }
}
