// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;

/** The stand-in client: its player (the same object the server holds) and the open screen. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ServerPlayer f_91074_;
    public Screen f_91080_;

    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // The size is fixed, while Minecraft passes the scaled window size.
        if (screen != null) screen.init(this, 427, 240);
    }
}
