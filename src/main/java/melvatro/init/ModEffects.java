/*
 * Registers three status effects. INFECTED chains m_19472_ on the new effect to attach two
 * attribute modifiers before the supplier returns it, while BLEEDING and RADIATION take everything
 * from their own classes.
 */
package melvatro.init;

import melvatro.BleedingEffect;
import melvatro.InfectedEffect;
import melvatro.effects.RadiationEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "melvatro");

    /**
     * Each modifier UUID string must stay fixed and distinct, because that is how the modifier is
     * found again and removed when the effect ends. With MULTIPLY_TOTAL, -0.15 scales the first
     * attribute to 85%, so 0.1 becomes 0.085. With ADDITION, -2.0 subtracts 2 from the second.
     */
    public static final RegistryObject<MobEffect> INFECTED = EFFECTS.register("infected",
        () -> new InfectedEffect(MobEffectCategory.HARMFUL, 0x4B5320)
            .m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22281_, "8107DE5E-7CE8-4030-940E-514C1F160890", -2.0, AttributeModifier.Operation.ADDITION)
    );

    public static final RegistryObject<MobEffect> BLEEDING = EFFECTS.register("bleeding",
            () -> new BleedingEffect(MobEffectCategory.HARMFUL, 0x8B0000));
    
    public static final RegistryObject<MobEffect> RADIATION = EFFECTS.register("radiation",
        () -> new RadiationEffect());
}
