/*
 * Shows the centrifuge container as a single background image with no labels. The constructor
 * fixes the panel at 176 by 166. The background pass sets a shader and a plain color, then copies
 * the panel-sized top-left region of a 256 by 256 texture to the panel origin. The top-level draw
 * wraps the superclass draw between one call before it and one call after it.
 */
package melvatro.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import melvatro.world.inventory.CentrifugeMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class CentrifugeScreen extends AbstractContainerScreen<CentrifugeMenu> {

    // Textura de 256x256 → dibujamos en 176x166
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("melvatro",
                    "textures/gui/centrifuge_gui.png");
    private static final int TEXTURE_SIZE = 256;

    public CentrifugeScreen(CentrifugeMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7286_(GuiGraphics gui, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        // White at full alpha leaves the texture's own colors unchanged; shader color is global
        // state, so a tint left by an earlier draw would otherwise carry over.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        // Dibujamos 176x166 tomando los primeros 176x166 px del PNG 256x256
        int x = this.f_97735_;
        int y = this.f_97736_;
        // Passing the real texture size makes the source coordinates plain pixels: 0..176 of 256
        // across, so the image is cropped rather than stretched.
        gui.m_280163_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_, TEXTURE_SIZE, TEXTURE_SIZE);
    }

    @Override
    protected void m_280003_(GuiGraphics gui, int mouseX, int mouseY) {
        // No se dibujan etiquetas
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float delta) {
        m_280273_(gui);
        // Order matters: the first call runs before the container draw so it sits underneath, and
        // the last runs after so it lands on top.
        super.m_88315_(gui, mouseX, mouseY, delta);
        m_280072_(gui, mouseX, mouseY);
    }
}
