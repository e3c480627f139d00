/*
 * Strengthens zombies as they spawn, based on the value of m_46468_ counted in 24000-tick days.
 * Each ten days add 20% to base health and 10% to base speed. From the second and third ten-day
 * periods, zombies also have chances for chest armour and a held item. The handler leaves at once
 * when m_5776_ is true.
 */
package melvatro.events;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "melvatro", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ZombieEvolutionEvent {

    /**
     * Fixed UUIDs let the null checks below recognise a modifier already present, so these
     * handlers never buff the same zombie twice.
     */
    private static final UUID HEALTH_BUFF_ID = UUID.fromString("11111111-2222-3333-4444-555555555555");
    private static final UUID SPEED_BUFF_ID = UUID.fromString("66666666-7777-8888-9999-000000000000");

    @SubscribeEvent
    public static void onZombieSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (event.getLevel().m_5776_()) return;

        if (event.getEntity() instanceof Zombie zombie) {
            Level level = zombie.m_9236_();
            // Cálculo de días usando 24,000 ticks
            long currentDay = level.m_46468_() / 24000L;
            // Example: an m_46468_ value of 600000 gives day 25 and decade 2. Health gets +0.40
            // and speed +0.20 of base, and the 30% armour roll applies but not the weapon roll.
            int decade = (int) (currentDay / 10L);

            // Evolución desde el primer "10mo día" (decade 1)
            if (decade >= 1) {
                // Incremento del 20% de vida y 10% de velocidad por cada 10 días
                double healthBonus = 0.20 * decade;
                double speedBonus = 0.10 * decade;

                // MULTIPLY_BASE adds base times amount, so at decade 2 a base of 20 comes to 28.
                // The follow-up call sets health from m_21233_, so the zombie starts at the raised
                // value.
                if (zombie.m_21051_(Attributes.f_22276_).m_22111_(HEALTH_BUFF_ID) == null) {
                    zombie.m_21051_(Attributes.f_22276_).m_22125_(new AttributeModifier(HEALTH_BUFF_ID, "Nekomata_Health_Buff", healthBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                    zombie.m_21153_(zombie.m_21233_());
                }

                if (zombie.m_21051_(Attributes.f_22279_).m_22111_(SPEED_BUFF_ID) == null) {
                    zombie.m_21051_(Attributes.f_22279_).m_22125_(new AttributeModifier(SPEED_BUFF_ID, "Nekomata_Speed_Buff", speedBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }
            }

            // Armadura en el pecho desde la segunda década
            if (decade >= 2 && level.f_46441_.m_188501_() < 0.3f) {
                zombie.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42469_));
            }

            // Arma en la mano desde la tercera década
            if (decade >= 3 && level.f_46441_.m_188501_() < 0.15f) {
                zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42388_));
            }
        }
    }
}
