// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /** Host-internal: one vertex, already in the pose's space. */
    void vertex(float x, float y, float z);
}
