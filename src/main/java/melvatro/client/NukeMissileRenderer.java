/*
 * Draws the missile entity by posing its model and then emitting it in four texture passes, one
 * for each group of named parts. The constructor builds the model once from a baked layer. On each
 * frame the render override pushes a pose and applies a flip and the yaw. It then feeds the model
 * an age-based time, calls renderPart once per texture, and pops the pose before handing off to
 * the superclass.
 */
package melvatro.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import melvatro.ModModelLayers;
import melvatro.entities.NukeMissileEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class NukeMissileRenderer extends EntityRenderer<NukeMissileEntity> {

    private final NukeMissileModel model;

    // Rutas a las texturas situadas en assets/melvatro/textures/block/
    private static final ResourceLocation TEX_OJIVA = new ResourceLocation("melvatro", "textures/block/nuke_top_head.png");
    private static final ResourceLocation TEX_CABEZA = new ResourceLocation("melvatro", "textures/block/nuke_part_1.png");
    private static final ResourceLocation TEX_CUERPO = new ResourceLocation("melvatro", "textures/block/nuke_part_2.png");
    private static final ResourceLocation TEX_PROPULSOR = new ResourceLocation("melvatro", "textures/block/nuke_bottom_propulsor.png");

    public NukeMissileRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new NukeMissileModel(context.m_174023_(ModModelLayers.NUKE_MISSILE));
    }

    @Override
    public void m_7392_(NukeMissileEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // This push is matched by the pop just before the superclass call, so the rotations below
        // reach only the missile parts and not what the superclass draws.
        poseStack.m_85836_();

        // 1. Alineación
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F)); // Endereza el modelo
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entityYaw)); // Gira según el yaw de la entidad

        // 2. Animaciones
        float time = entity.f_19797_ + partialTicks;

        // Only the time argument carries a value; the other four arguments are passed as zero.
        model.m_6973_(entity, 0.0F, 0.0F, time, 0.0F, 0.0F);

        // 3. Renderizado por partes, cada una con su textura
        renderPart(poseStack, buffer, packedLight, TEX_PROPULSOR, "ala_x", "ala_z");
        renderPart(poseStack, buffer, packedLight, TEX_CUERPO, "cuerpo");
        renderPart(poseStack, buffer, packedLight, TEX_CABEZA, "cabeza");
        renderPart(poseStack, buffer, packedLight, TEX_OJIVA, "ojiva");

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Dibuja las piezas indicadas del modelo con la textura dada.
     */
    private void renderPart(PoseStack poseStack, MultiBufferSource buffer, int packedLight, ResourceLocation texture, String... parts) {
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110458_(texture));

        for (String name : parts) {
            // An unknown child name or any other exception while drawing is caught, so only that
            // part is skipped and the other names and textures still draw.
            try {
                model.getRoot().m_171324_(name).m_104306_(poseStack, vc, packedLight,
                        OverlayTexture.f_118083_,
                        1.0F, 1.0F, 1.0F, 1.0F); // Color blanco base (1.0), sin tinte
            } catch (Exception e) {
                // Las piezas que fallan se omiten
            }
        }
    }

    @Override
    public ResourceLocation m_5478_(NukeMissileEntity entity) {
        // Only one texture can be reported here, while the actual drawing uses four, so anything
        // asking the renderer for a single texture gets the body one.
        return TEX_CUERPO; // Textura por defecto: la del cuerpo
    }
}
