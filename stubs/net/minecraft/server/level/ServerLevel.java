// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    /** Host-internal: the particles sent to clients. */
    public final List<ParticleOptions> particles = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();

    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    /** Host-internal. */
    public MinecraftServer server() { return server; }

    public List<ServerPlayer> m_6907_() { return entities.stream().filter(e -> e instanceof ServerPlayer).map(ServerPlayer.class::cast).toList(); }

    /**
     * Only records the particle and returns count, where the game sends it to nearby players and
     * returns how many received it.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(particle);
        return count;
    }

    public void m_8615_(long time) { dayTime = time; }

    /** Host-internal. */
    public void setGameTime(long time) { gameTime = time; }

    /** Host-internal: work (packets, closing menus) run at the start of the next tick, in order. */
    public void runLater(Runnable task) { tasks.add(task); }

    /**
     * Host-internal, one game tick: queued work, the level tick START, each entity, block entity tickers,
     * random ticks, the level tick END, the open menu copied to the client's screen, then time + 1.
     */
    @SuppressWarnings("unchecked")
    public void tick() {
        List<Runnable> queued = new ArrayList<>(tasks);
        tasks.clear();
        queued.forEach(Runnable::run);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) e.m_8119_();
        }
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = m_8055_(be.m_58899_());
            if (be.m_58901_() || !(state.m_60734_() instanceof EntityBlock block)) continue;
            BlockEntityTicker<BlockEntity> ticker = block.m_142354_(this, state, (BlockEntityType<BlockEntity>) be.m_58903_());
            if (ticker != null) ticker.tick(this, be.m_58899_(), state, be);
        }
        for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks.entrySet())) {
            // Each randomly ticking block gets its own chance every tick here, where the game
            // picks a few random positions per chunk section.
            if (e.getValue().m_60734_().isRandomlyTicking() && f_46441_.m_188503_(1365) == 0) {
                e.getValue().m_60734_().m_213898_(e.getValue(), this, e.getKey(), f_46441_);
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91080_ instanceof AbstractContainerScreen<?> screen && mc.f_91074_ != null && mc.f_91074_.m_9236_() == this) {
            if (mc.f_91074_.f_36096_ != null) mc.f_91074_.f_36096_.copyTo(screen.m_6262_());
            screen.m_86600_();
        }
        gameTime++;
        dayTime++;
    }
}
