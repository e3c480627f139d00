package melvatro.effects;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Harmful effect tinted 0x7FFF00, the same colour the missile's radiation cloud uses.
 */
public class RadiationEffect extends MobEffect {

    public RadiationEffect() {
        super(MobEffectCategory.HARMFUL, 0x7FFF00);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // The damage type is looked up by key on each application, so the level must have
        // "melvatro:radiation" registered.
        ResourceKey<DamageType> radiationKey = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("melvatro", "radiation"));
        Registry<DamageType> damageRegistry = entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_);
        DamageSource radiationSource = new DamageSource(damageRegistry.m_246971_(radiationKey));
        // Damage grows by one per amplifier level: amplifier 0 deals 1.0, amplifier 1 deals 2.0.
        entity.m_6469_(radiationSource, 1.0F + amplifier);
    }

    // Aplica el daño una vez por segundo
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Applies only on ticks where the remaining duration is a multiple of 20, so a 200-tick
        // effect hits ten times.
        return duration % 20 == 0;
    }
}
