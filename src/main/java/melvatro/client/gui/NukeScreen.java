/*
 * Collects target X and Z coordinates for a missile block and sends them to the server without
 * launching. Init places two numeric text boxes and a save button. saveCoordinates parses both
 * boxes and sends a PacketLaunchNuke with the menu's block position and Integer.MIN_VALUE as Y. It
 * then confirms to the player and closes the screen. Labels are drawn in panel coordinates beside
 * the boxes.
 */
package melvatro.client.gui;

import melvatro.network.ModMessages;
import melvatro.network.PacketLaunchNuke;
import melvatro.world.inventory.NukeMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class NukeScreen extends AbstractContainerScreen<NukeMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("melvatro",
                    "textures/gui/nuke_gui.png");

    /**
     * Both boxes are created in init and read only by saveCoordinates.
     */
    private EditBox xInput;
    private EditBox zInput;

    public NukeScreen(NukeMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 176;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Caja de texto para coordenada X
        xInput = new EditBox(f_96547_, f_97735_ + 90, f_97736_ + 30, 70, 18,
                Component.m_237113_("X"));
        // Caja de texto para coordenada Z
        zInput = new EditBox(f_96547_, f_97735_ + 90, f_97736_ + 55, 70, 18,
                Component.m_237113_("Z"));

        // Solo acepta números y guion (para negativo)
        xInput.m_94153_(s -> s.matches("-?\\d*"));
        zInput.m_94153_(s -> s.matches("-?\\d*"));

        // Máximo 8 caracteres por caja
        xInput.m_94199_(8);
        zInput.m_94199_(8);

        m_142416_(xInput);
        m_142416_(zInput);

        // Botón GUARDAR COORDENADAS debajo de las cajas de texto
        m_142416_(Button.m_253074_(
                Component.m_237113_("§aGUARDAR COORDENADAS"),
                btn -> saveCoordinates()
        ).m_252987_(f_97735_ + 50, f_97736_ + 85, 76, 20).m_253136_());
    }

    private void saveCoordinates() {
        String xs = xInput.m_94155_();
        String zs = zInput.m_94155_();
        // If either box is empty, the method returns without sending anything or closing the
        // screen.
        if (xs.isEmpty() || zs.isEmpty()) return;

        // A lone "-" passes the filter but makes Integer.parseInt throw; the catch then sends
        // nothing and leaves the screen open for correction.
        try {
            int tx = Integer.parseInt(xs);
            int tz = Integer.parseInt(zs);

            // Solo envía las coordenadas (Y = Integer.MIN_VALUE) — NO lanza nada
            ModMessages.sendToServer(
                    new PacketLaunchNuke(f_97732_.getBlockPos(), tx, Integer.MIN_VALUE, tz));

            if (f_96541_ != null && f_96541_.f_91074_ != null) {
                f_96541_.f_91074_.m_5661_(
                        Component.m_237113_("§a☢ Coordenadas guardadas. Usa el Detonador para lanzar."),
                        true);
            }
            // The screen closes only after a successful parse and send.
            m_7379_();
        } catch (NumberFormatException ignored) {}
    }

    @Override
    protected void m_7286_(GuiGraphics gui, float partialTick, int mouseX, int mouseY) {
        // Fondo de la GUI
        gui.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
    }

    @Override
    protected void m_280003_(GuiGraphics gui, int mouseX, int mouseY) {
        // The X and Z labels at y 33 and 58 line up with the boxes at panel y 30 and 55, and the
        // hint sits just above the save button at y 85.
        gui.m_280056_(f_96547_, "§c§l☢ COORDENADAS DE IMPACTO", 8, 8, 0xFF0000, false);
        gui.m_280056_(f_96547_, "§7Coord X:", 8, 33, 0xCCCCCC, false);
        gui.m_280056_(f_96547_, "§7Coord Z:", 8, 58, 0xCCCCCC, false);
        gui.m_280056_(f_96547_, "§8(Se lanza con Detonador)", 8, 75, 0x888888, false);
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float delta) {
        m_280273_(gui);
        super.m_88315_(gui, mouseX, mouseY, delta);
        m_280072_(gui, mouseX, mouseY);
    }
}
