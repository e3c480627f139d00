// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    private static final ResourceKey<DamageType> MOB_ATTACK = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("mob_attack"));

    public DamageSource m_269333_(LivingEntity attacker) {
        // Builds a new holder on each call, whereas the game reuses the registry's holder.
        return new DamageSource(new Holder.Reference<>(MOB_ATTACK, new DamageType("mob")), attacker);
    }
}
