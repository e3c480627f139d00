/*
 * Client-side renderer that draws each ally with the player-shaped model, shows the item in its
 * hand, and gives every ally one fixed texture.
 */
package melvatro;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class NekomataEliteRenderer extends HumanoidMobRenderer<NekomataAlly, PlayerModel<NekomataAlly>> {
    
    public NekomataEliteRenderer(EntityRendererProvider.Context context) {
        // The false flag selects the wide-armed player model, and 0.5F is the shadow radius.
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5F);
        
        // Capa OBLIGATORIA para que se vea el armamento en sus manos
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(NekomataAlly entity) {
        // Every ally uses elite_1.png, whatever its state.
        return new ResourceLocation(MelvaTro.MODID, "textures/entity/npc/elite_1.png");
    }
}
