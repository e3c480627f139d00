/*
 * Creates the mod's single network channel and registers the two nuke packets on it. register must
 * run before sendToServer, because INSTANCE stays null until then.
 */
package melvatro.network;

import java.util.Optional;

import melvatro.MelvaTro;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel. Both packets go from the client's nuke screens to the server.
 */
public class ModMessages {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;

    public static void register() {
        // Both sides report protocol "1", and the equality checks reject a peer that reports any
        // other version.
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(MelvaTro.MODID, "messages"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

        // IDs 0 and 1 name the packets on the wire, so both ends must register them in this order.
        // Each entry binds the encoder, the decoding constructor and the handler, and accepts the
        // packet only on its way to the server.
        INSTANCE.registerMessage(0, PacketArmNuke.class, PacketArmNuke::toBytes, PacketArmNuke::new,
                PacketArmNuke::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        INSTANCE.registerMessage(1, PacketLaunchNuke.class, PacketLaunchNuke::toBytes, PacketLaunchNuke::new,
                PacketLaunchNuke::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
