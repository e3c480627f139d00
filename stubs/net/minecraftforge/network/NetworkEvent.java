// Stand-in for Forge 47, not Forge's code: only what the mod uses.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    /**
     * enqueueWork here returns nothing, while Forge's returns a future.
     */
    public static class Context {
        private final ServerPlayer sender;
        private boolean handled;

        public Context(ServerPlayer sender) { this.sender = sender; }

        public ServerPlayer getSender() { return sender; }

        /** Runs on the server thread: at the start of the sender's level's next tick. */
        public void enqueueWork(Runnable work) { sender.m_284548_().runLater(work); }

        public void setPacketHandled(boolean handled) { this.handled = handled; }
    }
}
