package melvatro;

import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.registries.RegistryObject;

/** What the host does for a player in the tests: a loaded mod, a world, clicks and ticks. */
final class TestWorld {
    private TestWorld() {}

    static ServerPlayer newPlayer() {
        try {
            Launcher.load();
        } catch (Exception e) {
            // Checked exceptions from loading are rethrown unchecked so tests need no throws
            // clause.
            throw new IllegalStateException(e);
        }
        return Launcher.newWorld();
    }

    static void tick(ServerLevel level, int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    static <T extends Entity> T spawn(ServerLevel level, RegistryObject<? extends net.minecraft.world.entity.EntityType<T>> type, double x, double z) {
        return spawn(level, type.get().m_20615_(level), x, z);
    }

    static <T extends Entity> T spawn(ServerLevel level, T entity, double x, double z) {
        // Every entity goes in at y 1, facing yaw and pitch 0.
        entity.m_7678_(x, 1, z, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    /** Saves the entity, takes it out and loads a new one of its type from that save, as a chunk reload does. */
    @SuppressWarnings("unchecked")
    static <T extends Entity> T reloaded(T entity) {
        T loaded = (T) entity.m_6095_().m_20615_(entity.m_9236_());
        // The copy is not added to the level; callers spawn it themselves.
        loaded.m_20258_(entity.m_20240_(new CompoundTag()));
        // The old entity is discarded so only the loaded copy is left.
        entity.m_146870_();
        return loaded;
    }

    /** Uses the item in the main hand on the top face of the block at pos. */
    static InteractionResult useOn(ServerPlayer player, ItemStack stack, BlockPos pos) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(pos)));
    }

    /** Right-click on the block at pos. */
    static InteractionResult click(ServerPlayer player, BlockPos pos) {
        BlockState state = player.m_9236_().m_8055_(pos);
        return state.m_60734_().m_6227_(state, player.m_9236_(), pos, player, InteractionHand.MAIN_HAND, hit(pos));
    }

    static BlockHitResult hit(BlockPos pos) {
        // Hits the top face at the zero vector, never from inside the block.
        return new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false);
    }

    /** Seeds the random so that the draws the test names come out as it wants. */
    static void seed(RandomSource random, Predicate<RandomSource> wanted) {
        // Tries seeds 0, 1, 2 and so on, and loops forever if none passes. The predicate must make
        // its draws in the same order as the code under test, since the real random repeats them
        // after reseeding.
        for (long s = 0; ; s++) {
            if (wanted.test(RandomSource.m_216335_(s))) {
                random.m_188584_(s);
                return;
            }
        }
    }

    static Screen screen() {
        return Minecraft.m_91087_().f_91080_;
    }

    static Button button(String label) {
        // The first button whose label contains the text; throws if there is none.
        return screen().widgets.stream().filter(w -> w instanceof Button b && b.m_6035_().getString().contains(label))
                .map(Button.class::cast).findFirst().orElseThrow();
    }

    static boolean saw(ServerPlayer player, String text) {
        // Substring match on any chat line, so a fragment such as "lanzado" is enough.
        return player.chat.stream().anyMatch(line -> line.contains(text));
    }
}
