// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    /** Host-internal. */
    public float destroyTime() { return properties.destroyTime; }
    public boolean isRandomlyTicking() { return properties.randomTicks; }

    public interface StatePredicate { boolean test(BlockState state, BlockGetter level, BlockPos pos); }

    public interface StateArgumentPredicate<A> { boolean test(BlockState state, BlockGetter level, BlockPos pos, A value); }

    public static class Properties {
        float destroyTime;
        boolean randomTicks;

        public static Properties m_284310_() { return new Properties(); }

        /**
         * Copies only destroy time and random ticking; the game's copy takes every property.
         */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = new Properties();
            p.destroyTime = block.properties.destroyTime;
            p.randomTicks = block.properties.randomTicks;
            return p;
        }

        /**
         * Explosion resistance is dropped here; the game stores both values.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; return this; }
        public Properties m_60977_() { randomTicks = true; return this; }
        /**
         * This and every setter below return the builder unchanged; the game's setters record
         * their value.
         */
        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_60918_(SoundType sound) { return this; }
        public Properties m_60999_() { return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }
        public Properties m_60971_(StatePredicate predicate) { return this; }
        public Properties m_60960_(StatePredicate predicate) { return this; }
        public Properties m_60922_(StateArgumentPredicate<net.minecraft.world.entity.EntityType<?>> predicate) { return this; }
    }

    /** Host-internal: the air block answers to this. */
    public static boolean isAir(Block block) { return block instanceof net.minecraft.world.level.block.AirBlock; }
}
