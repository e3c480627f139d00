// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.core;

import java.util.function.Function;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Function<ResourceKey<T>, T> lookup;

    public Registry(Function<ResourceKey<T>, T> lookup) { this.lookup = lookup; }

    public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        return new Holder.Reference<>(key, lookup.apply(key));
    }
}
