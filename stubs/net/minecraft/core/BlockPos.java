// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public final class BlockPos {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
    private final int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    /** Host-internal: the block that holds this point. */
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_121945_(Direction d) { return m_7918_(d.stepX, d.stepY, d.stepZ); }
    public BlockPos m_7494_() { return m_6630_(1); }
    public BlockPos m_7495_() { return m_6625_(1); }
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
    public BlockPos m_6625_(int n) { return m_7918_(0, -n, 0); }
    public BlockPos m_122012_() { return m_121945_(Direction.NORTH); }
    public BlockPos m_122019_() { return m_121945_(Direction.SOUTH); }
    public BlockPos m_122029_() { return m_121945_(Direction.EAST); }
    public BlockPos m_122024_() { return m_121945_(Direction.WEST); }

    /**
     * Each step yields a new BlockPos, whereas the game yields one mutable position reused across
     * steps, so callers there must copy it before keeping it.
     */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        return () -> new java.util.Iterator<>() {
            int i = 0;
            final int sx = Math.abs(a.x - b.x) + 1, sy = Math.abs(a.y - b.y) + 1, sz = Math.abs(a.z - b.z) + 1;
            final int total = sx * sy * sz;
            public boolean hasNext() { return i < total; }
            public BlockPos next() {
                int n = i++;
                return new BlockPos(Math.min(a.x, b.x) + n % sx, Math.min(a.y, b.y) + n / sx % sy, Math.min(a.z, b.z) + n / sx / sy);
            }
        };
    }

    /**
     * The whole box is scanned and the predicate is tried only on positions nearer than the best
     * found so far, so ties go to the first in scan order (x fastest, then y, then z).
     */
    public static Optional<BlockPos> m_121930_(BlockPos center, int horizontal, int vertical, Predicate<BlockPos> test) {
        BlockPos best = null;
        long bestDist = Long.MAX_VALUE;
        for (BlockPos p : m_121940_(center.m_7918_(-horizontal, -vertical, -horizontal), center.m_7918_(horizontal, vertical, horizontal))) {
            long dx = p.x - center.x, dy = p.y - center.y, dz = p.z - center.z;
            long dist = Math.abs(dx) + Math.abs(dy) + Math.abs(dz);
            if (dist < bestDist && test.test(p)) { best = p; bestDist = dist; }
        }
        return Optional.ofNullable(best);
    }

    @Override public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
