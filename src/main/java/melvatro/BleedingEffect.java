/*
 * Defines a mob effect that applies the mod's BLEEDING damage source to the affected entity on
 * each tick its schedule allows and, on a server level, scatters block particles there. Higher
 * amplifiers hit harder and more often.
 */
package melvatro;

import melvatro.init.ModDamageTypes;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;

public class BleedingEffect extends MobEffect {

    public BleedingEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Damage grows by one per amplifier level: amplifier 0 deals 1.0 and amplifier 2 deals
        // 3.0.
        entity.m_6469_(ModDamageTypes.getSource(entity.m_9236_(), ModDamageTypes.BLEEDING), 1.0f + amplifier);

        if (!entity.m_9236_().f_46443_ && entity.m_9236_() instanceof ServerLevel serverLevel) {
            // The particle count is 15 + 10 × amplifier, so amplifier 1 emits 25.
            serverLevel.m_8767_(
                    new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50330_.m_49966_()),
                    entity.m_20185_(), entity.m_20186_() + 0.2, entity.m_20189_(),
                    15 + (amplifier * 10), 0.3, 0.0, 0.3, 0.05
            );
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Cada nivel de amplificador reduce a la mitad el intervalo entre golpes
        int delay = 40 >> amplifier;
        // Amplifier 0 fires when duration is a multiple of 40, 1 at multiples of 20, and 5 every
        // call. From amplifier 6 the shift gives 0, and the fallback fires on every call.
        if (delay > 0) return duration % delay == 0;
        return true;
    }
}
