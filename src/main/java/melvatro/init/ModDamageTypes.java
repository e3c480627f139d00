/*
 * Holds keys for two damage types defined by data rather than code. Turns a key into a
 * DamageSource by looking it up in the level's registry access, so the data files must define both
 * types.
 */
package melvatro.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

public class ModDamageTypes {
    public static final ResourceKey<DamageType> BLEEDING = ResourceKey.m_135785_(Registries.f_268580_, 
            new ResourceLocation("melvatro", "bleeding"));
            
    public static final ResourceKey<DamageType> INFECTION = ResourceKey.m_135785_(Registries.f_268580_, 
            new ResourceLocation("melvatro", "infection"));

    /**
     * Nothing is cached: each call repeats the registry lookup, so it needs a level whose
     * registries are loaded.
     */
    public static DamageSource getSource(Level level, ResourceKey<DamageType> key) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(key));
    }
}
