package melvatro.network;

import java.util.function.Supplier;

import melvatro.blocks.NukeBlockEntity;
import melvatro.world.inventory.NukeArmingMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * Sent by the arming screen with the base position of the nuke.
 */
public class PacketArmNuke {
    private final BlockPos pos;

    public PacketArmNuke(BlockPos pos) {
        this.pos = pos;
    }

    public PacketArmNuke(FriendlyByteBuf buf) {
        // This reads the position written by toBytes.
        this.pos = buf.m_130135_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
    }

    /**
     * The server checks the items again: only the sender's open arming menu of this position counts, and it
     * must hold the required items. They are used up, the nuke is armed and its impact menu opens.
     */
    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The work runs later on the server thread. The checks and changes below happen there, not
        // on the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // The packet carries only a position. The items are counted in the server's own menu,
            // so an emptied menu or another position does nothing.
            if (player == null || !(player.f_36096_ instanceof NukeArmingMenu menu)
                    || !menu.getBlockPos().equals(pos) || !menu.hasRequiredItems()) return;
            // This check comes before useRequiredItems, so items are never taken when no nuke
            // stands at pos.
            if (!(player.m_9236_().m_7702_(pos) instanceof NukeBlockEntity nuke)) return;

            menu.useRequiredItems();
            nuke.setArmed(true);
            // Opening the impact menu closes the arming menu, and its close hook hands any
            // leftover items back.
            NetworkHooks.openScreen(player, nuke, pos);
        });
        // This is marked handled at once, because the queued work runs afterwards.
        context.setPacketHandled(true);
    }
}
