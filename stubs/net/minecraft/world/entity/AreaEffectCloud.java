// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public int duration;
    public float radius;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(EntityType.AREA_EFFECT_CLOUD, level);
        m_6034_(x, y, z);
    }

    public void m_19734_(int duration) { this.duration = duration; }
    public void m_19712_(float radius) { this.radius = radius; }
    public void m_19716_(MobEffectInstance effect) { effects.add(effect); }
    /**
     * The particle and color setters below do nothing here, while the game's cloud stores both.
     */
    public void m_19724_(ParticleOptions particle) {}
    public void m_19714_(int color) {}
}
