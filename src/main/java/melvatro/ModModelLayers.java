/*
 * Holds the model layer key for the nuke missile, in the melvatro namespace under layer name main.
 */
package melvatro;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    public static final ModelLayerLocation NUKE_MISSILE = new ModelLayerLocation(new ResourceLocation("melvatro", "nuke_missile"), "main");
}
