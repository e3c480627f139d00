// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_;
    /** Host-internal: chat lines and action-bar messages the player was shown. */
    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();

    protected Player(EntityType<? extends Player> type, Level level) { super(type, level); }

    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }

    @Override public void m_213846_(Component message) { chat.add(message.getString()); }

    public void m_5661_(Component message, boolean actionBar) {
        (actionBar ? this.actionBar : chat).add(message.getString());
    }

    public void m_5893_(MenuProvider provider) {}

    /** Closes the open menu; what it holds is its own business. */
    public void m_6915_() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        // The menu is left null here, unlike the game, which falls back to the player's own
        // inventory menu so this field is never null.
        f_36096_ = null;
    }

    @Override protected void die() {}

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
