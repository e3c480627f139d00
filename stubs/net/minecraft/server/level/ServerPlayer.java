// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.server.level;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    public final MinecraftServer f_8924_;
    /** Host-internal: the operator level, 0 for none. */
    public int permissionLevel;
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(EntityType.PLAYER, level);
        f_8924_ = level.server();
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, permissionLevel); }

    @Override public void m_5893_(MenuProvider provider) { openMenu(provider, null); }

    /**
     * Host-internal: builds the server menu from the provider, writes the extra data to a buffer, builds
     * the client menu from the menu type's factory with that buffer and its screen from MenuScreens.
     */
    public void openMenu(MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        m_6915_();
        // Ids keep rising here; Minecraft wraps them to 1 through 100.
        int id = ++containerCounter;
        AbstractContainerMenu menu = provider.m_7208_(id, m_150109_(), this);
        if (menu == null) return;
        f_36096_ = menu;
        FriendlyByteBuf buf = null;
        if (extraData != null) {
            buf = new FriendlyByteBuf(Unpooled.buffer());
            extraData.accept(buf);
        }
        AbstractContainerMenu clientMenu = menu.m_6772_().create(id, m_150109_(), buf);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_ = this;
        mc.m_91152_(MenuScreens.create(menu.m_6772_(), clientMenu, m_150109_(), provider.m_5446_()));
    }
}
