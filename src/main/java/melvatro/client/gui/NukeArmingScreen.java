/*
 * Arming panel for a missile block, sized 176 by 220, with a cancel button and an arm button side
 * by side. Each tick, the arm button is enabled and recolored from the menu's hasRequiredItems
 * check. Pressing arm checks that condition again. On success it sends a PacketArmNuke with the
 * menu's block position to the server and closes the screen; otherwise it shows a message to the
 * local player.
 */
package melvatro.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import melvatro.network.ModMessages;
import melvatro.network.PacketArmNuke;
import melvatro.world.inventory.NukeArmingMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class NukeArmingScreen extends AbstractContainerScreen<NukeArmingMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("melvatro",
                    "textures/gui/nuke_gui.png");

    // El PNG es 256x256
    private static final int TEXTURE_SIZE = 256;

    // Tamaño de la GUI dentro de la textura
    private static final int GUI_W = 176;
    private static final int GUI_H = 220;

    /**
     * Kept as a field, unlike the cancel button, because the tick update changes its active flag
     * and text.
     */
    private Button armButton;

    public NukeArmingScreen(NukeArmingMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = GUI_W;
        this.f_97727_ = GUI_H;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Read after the superclass init so both buttons are placed from the current panel origin;
        // widths 75 and heights 30 give the x 8..82, 95..169 and y 78..107 spans noted below.
        int cx = this.f_97735_;
        int cy = this.f_97736_;

        // Dos botones: x=8..82 y x=95..169, y=78..107 relativo a la esquina de la GUI

        // Botón para cancelar y cerrar la pantalla
        Button cancelButton = Button.m_253074_(
                Component.m_237113_("§c§lCANCEL"),
                btn -> m_7379_()
        ).m_252987_(cx + 8, cy + 78, 75, 30).m_253136_();

        // Botón para armar el misil
        armButton = Button.m_253074_(
                Component.m_237113_("§a§lARM/DETONATE"),
                btn -> armMissile()
        ).m_252987_(cx + 95, cy + 78, 75, 30).m_253136_();

        m_142416_(cancelButton);
        m_142416_(armButton);
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        // Runs every tick, so the button follows the menu's items as they change; grey text marks
        // the inactive state.
        if (f_97732_.hasRequiredItems()) {
            armButton.f_93623_ = true;
            armButton.m_93666_(Component.m_237113_("§a§lARM/DETONATE"));
        } else {
            armButton.f_93623_ = false;
            armButton.m_93666_(Component.m_237113_("§7ARM/DETONATE"));
        }
    }

    private void armMissile() {
        // The condition is checked again when the button is pressed rather than relying on the
        // button's state.
        if (f_97732_.hasRequiredItems()) {
            ModMessages.sendToServer(new PacketArmNuke(f_97732_.getBlockPos()));
            m_7379_();
        } else if (f_96541_ != null && f_96541_.f_91074_ != null) {
            f_96541_.f_91074_.m_5661_(
                    Component.m_237113_("§c¡Necesitas 3x Uranio Enriquecido + 3x Cobalt-64!"), true);
        }
    }

    @Override
    protected void m_7286_(GuiGraphics gui, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        // Se dibujan los primeros 176x220 px del PNG 256x256 como fondo
        gui.m_280163_(TEXTURE,
                f_97735_, f_97736_,
                0, 0,
                GUI_W, GUI_H,
                TEXTURE_SIZE, TEXTURE_SIZE);
    }

    @Override
    protected void m_280003_(GuiGraphics gui, int mouseX, int mouseY) {
        // Etiquetas de uranio y cobalto
        gui.m_280056_(f_96547_, "§bU  U  U", 12, 112, 0x00DDFF, false);
        gui.m_280056_(f_96547_, "§6C  C  C", 84, 112, 0xFFAA00, false);
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float delta) {
        m_280273_(gui);
        super.m_88315_(gui, mouseX, mouseY, delta);
        m_280072_(gui, mouseX, mouseY);
    }
}
