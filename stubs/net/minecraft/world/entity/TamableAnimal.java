// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends AgeableMob {
    private UUID owner;
    private boolean tame;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public void m_21816_(UUID owner) { this.owner = owner; }
    public void m_7105_(boolean tame) { this.tame = tame; }
    public boolean m_21824_() { return tame; }
    public boolean m_21830_(LivingEntity entity) { return entity.m_20148_().equals(owner); }
}
