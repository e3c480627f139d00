// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation m_135782_) {
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new ResourceKey<>(registry.m_135782_(), location);
    }

    /** Host-internal: the key of a registry itself. */
    public static <T> ResourceKey<Registry<T>> registry(String name) {
        return new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation(name));
    }
}
