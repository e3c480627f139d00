// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Matrix4f()); }

    public void m_85836_() { poses.push(new Matrix4f(poses.peek())); }

    public void m_85849_() {
        if (poses.size() == 1) throw new IllegalStateException("Pose stack underflow");
        poses.pop();
    }

    public void m_252781_(Quaternionf rotation) { poses.peek().rotate(rotation); }

    /** Host-internal. */
    public void translate(float x, float y, float z) { poses.peek().translate(x, y, z); }

    /**
     * Returns the bare matrix, where Minecraft's last() returns a Pose that holds both a pose
     * matrix and a normal matrix.
     */
    public Matrix4f last() { return poses.peek(); }

}
