/*
 * Client-side renderer for soldiers that forces an aiming pose on every frame and picks a numbered
 * texture from the skin value synced by NekomataSoldier.
 */
package melvatro;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class NekomataSoldierRenderer extends HumanoidMobRenderer<NekomataSoldier, PlayerModel<NekomataSoldier>> {
    
    public NekomataSoldierRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5F);
        // This layer draws the item in the soldier's hand, so the gun is visible.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public void m_7392_(NekomataSoldier entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Esto obliga al modelo de 3D a levantar los brazos para apuntar
        this.m_7200_().f_102816_ = HumanoidModel.ArmPose.CROSSBOW_HOLD;
        this.m_7200_().f_102815_ = HumanoidModel.ArmPose.CROSSBOW_HOLD;
        // The poses must be set before this call, because the parent then poses and draws the
        // shared model. Setting both arms on every call keeps each soldier aiming.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(NekomataSoldier entity) {
        // Lee la variable de sincronización para elegir el skin
        int variant = entity.m_20088_().m_135370_(NekomataSoldier.SKIN_VARIANT);
        // Example: a synced value of 2 gives melvatro:textures/entity/npc/soldier_2.png. Until the
        // server's value arrives, the client uses the default of 1.
        return new ResourceLocation(MelvaTro.MODID, "textures/entity/npc/soldier_" + variant + ".png");
    }
}
