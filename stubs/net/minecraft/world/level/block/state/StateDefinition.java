// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

    private StateDefinition(O owner, List<Property<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    public S m_61090_() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.values.get(0));
        return get(values);
    }

    /** Host-internal: the one state with these values. */
    @SuppressWarnings("unchecked")
    public S get(Map<Property<?>, Comparable<?>> values) {
        // States are made on first request here; the game builds all states up front.
        return states.computeIfAbsent(values, v -> (S) new BlockState((Block) owner, v));
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> m_61104_(Property<?>... added) {
            // Added unchecked; the game rejects repeated names and properties with under two
            // values.
            properties.addAll(List.of(added));
            return this;
        }

        /** Host-internal. */
        public StateDefinition<O, S> create() { return new StateDefinition<>(owner, properties); }
    }
}
