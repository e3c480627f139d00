/*
 * Summons a squad from the held radio. When the level's f_46443_ flag is false, it sends a chat
 * notice and creates up to three NekomataAlly entities tied to the player's m_20148_() value. It
 * drops them in from 40 above the player with a slow downward push, gives each a hidden 600-tick
 * effect, and then takes one item from the stack. The holder returned at the end always wraps that
 * same stack.
 */
package melvatro;

import melvatro.init.ModEntities;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SupportRadioItem extends Item {
    public SupportRadioItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        if (!level.f_46443_) {
            // Mensaje temático en el chat
            player.m_213846_(Component.m_237113_("§8[§6NSD - Nekomata Strategic Defense§8] §fSolicitud de apoyo recibida. Escuadrón de élite en camino..."));

            for (int i = 0; i < 3; i++) {
                // m_20615_ may give null; that ally is skipped and the loop does not retry, so
                // fewer than three can arrive.
                NekomataAlly ally = ModEntities.NEKOMATA_ALLY.get().m_20615_(level);
                if (ally != null) {
                    // 1. Configuración del propietario
                    ally.m_21816_(player.m_20148_());
                    ally.m_7105_(true);

                    // 2. Posición inicial en el aire
                    double x = player.m_20185_() + (level.f_46441_.m_188503_(10) - 5);
                    double z = player.m_20189_() + (level.f_46441_.m_188503_(10) - 5);
                    ally.m_7678_(x, player.m_20186_() + 40, z, 0, 0);

                    // 3. Motor de despliegue
                    ally.m_20334_(0, -0.1D, 0);
                    ally.f_19789_ = 0;
                    ally.f_19802_ = 60;

                    level.m_7967_(ally);

                    // 4. Invulnerabilidad de aterrizaje
                    ally.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 600, 0, false, false));
                }
            }

            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
        }
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
