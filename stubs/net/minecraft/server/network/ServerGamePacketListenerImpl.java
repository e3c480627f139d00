// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    /** Host-internal: the titles sent to this player. */
    public final List<String> titles = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {}

    public void m_9829_(Packet<?> packet) {
        // Only titles are kept; Minecraft sends every packet.
        if (packet instanceof ClientboundSetTitleTextPacket title) titles.add(title.text().getString());
    }
}
