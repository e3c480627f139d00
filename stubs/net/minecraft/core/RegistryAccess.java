// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    /**
     * Each lookup reads the damage type file from the class path again.
     */
    private static final Registry<DamageType> DAMAGE_TYPES = new Registry<>(key -> DamageType.load(key.m_135782_()));

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        if (!key.equals(Registries.f_268580_)) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<E>) DAMAGE_TYPES;
    }
}
