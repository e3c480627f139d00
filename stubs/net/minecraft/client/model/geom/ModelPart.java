// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ModelPart {
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    private final List<float[]> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = children;
        f_104200_ = pose.x(); f_104201_ = pose.y(); f_104202_ = pose.z();
        f_104203_ = pose.xRot(); f_104204_ = pose.yRot(); f_104205_ = pose.zRot();
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** Each box's eight corners, moved by this part's pose, go to the consumer; then the children. */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        // Light, overlay and colour go unused, where Minecraft's render draws each cube's faces
        // with them and skips a part that is not visible.
        poseStack.m_85836_();
        poseStack.translate(f_104200_ / 16, f_104201_ / 16, f_104202_ / 16);
        poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        for (float[] c : cubes) {
            for (int i = 0; i < 8; i++) {
                Vector3f v = poseStack.last().transformPosition(new Vector3f(
                        c[0] + ((i & 1) == 0 ? 0 : c[3]), c[1] + ((i & 2) == 0 ? 0 : c[4]), c[2] + ((i & 4) == 0 ? 0 : c[5])).div(16));
                buffer.vertex(v.x, v.y, v.z);
            }
        }
        for (ModelPart child : children.values()) child.m_104306_(poseStack, buffer, packedLight, packedOverlay, r, g, b, a);
        poseStack.m_85849_();
    }
}
