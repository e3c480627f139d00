/*
 * Builds and draws the nuke missile's entity model. createBodyLayer defines five named boxes on a
 * 64x64 texture, all posed at the same ground point. The constructor takes the baked root and
 * picks the two fin parts out of it by the names given there. Each frame the animation hook sets
 * the same rotation on both fins from the entity's age, and the render call draws the whole root
 * tree.
 */
package melvatro.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import melvatro.entities.NukeMissileEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * The missile, about two blocks tall from its fins up: two crossed fins, body, head and warhead.
 */
public class NukeMissileModel extends EntityModel<NukeMissileEntity> {
    private final ModelPart root;
    private final ModelPart alaX;
    private final ModelPart alaZ;

    public NukeMissileModel(ModelPart root) {
        this.root = root;
        // The lookup is by string, so these names must match the ones passed to m_171599_ in
        // createBodyLayer.
        this.alaX = root.m_171324_("ala_x");
        this.alaZ = root.m_171324_("ala_z");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // Model y grows downward; 24 is the ground line, so the parts stack upward from it.
        PartPose ground = PartPose.m_171419_(0.0F, 24.0F, 0.0F);
        // The texture offsets keep every box's region apart on the 64x64 sheet. This fin's 12x6x1
        // box unwraps to 26x7 pixels at row 0. The other fin's 1x6x12 box takes 26x18 from row 8
        // to row 25. The three column parts sit side by side from row 26, at x 0, 24 and 44.
        root.m_171599_("ala_x", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-6.0F, -6.0F, -0.5F, 12, 6, 1), ground);
        root.m_171599_("ala_z", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171481_(-0.5F, -6.0F, -6.0F, 1, 6, 12), ground);
        // The body rises 18 units from the ground line, and the head from -18 to -26 and the
        // warhead from -26 to -32 stack directly on it, 32 units in all. The fins overlap the
        // body's lowest 6 units.
        root.m_171599_("cuerpo", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171481_(-3.0F, -18.0F, -3.0F, 6, 18, 6), ground);
        root.m_171599_("cabeza", CubeListBuilder.m_171558_().m_171514_(24, 26).m_171481_(-2.5F, -26.0F, -2.5F, 5, 8, 5), ground);
        root.m_171599_("ojiva", CubeListBuilder.m_171558_().m_171514_(44, 26).m_171481_(-1.5F, -32.0F, -1.5F, 3, 6, 3), ground);
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    public ModelPart getRoot() {
        return root;
    }

    /** The fins turn slowly with the time given. */
    @Override
    public void m_6973_(NukeMissileEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The angle grows by 0.1 each tick, or 2.0 over 20 ticks. Both fins get the same value, so
        // the crossed pair turns as one.
        alaX.f_104204_ = ageInTicks * 0.1F;
        alaZ.f_104204_ = ageInTicks * 0.1F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        // Rendering the root renders its children, so the fins posed in the animation hook go out
        // with the same light, overlay and color as the column parts.
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, r, g, b, a);
    }
}
