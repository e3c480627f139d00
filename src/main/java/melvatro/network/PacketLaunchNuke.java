/*
 * Carries a nuke block position plus an impact x, y, z from the client to the server. There the
 * handler stores the impact point as the target of the nuke block entity at that position.
 */
package melvatro.network;

import java.util.function.Supplier;

import melvatro.blocks.NukeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the impact-coordinates screen. It only stores the target; the detonator launches.
 */
public class PacketLaunchNuke {
    private final BlockPos pos;
    private final int x, y, z;

    public PacketLaunchNuke(BlockPos pos, int x, int y, int z) {
        this.pos = pos;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public PacketLaunchNuke(FriendlyByteBuf buf) {
        // Reads in the order toBytes writes: the position first, then x, y and z as ints.
        this(buf.m_130135_(), buf.readInt(), buf.readInt(), buf.readInt());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeInt(x).writeInt(y).writeInt(z);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // This runs later on the server thread through enqueueWork. With no sender, or no nuke
            // block entity at pos, the packet does nothing, yet it is still marked handled below.
            if (player != null && player.m_9236_().m_7702_(pos) instanceof NukeBlockEntity nuke) {
                nuke.setTarget(new BlockPos(x, y, z));
            }
        });
        context.setPacketHandled(true);
    }
}
