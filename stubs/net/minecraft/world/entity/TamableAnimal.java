// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends AgeableMob {
    private UUID owner;
    private boolean tame;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public void m_21816_(UUID owner) { this.owner = owner; }
    public void m_7105_(boolean tame) { this.tame = tame; }
    public boolean m_21824_() { return tame; }
    public boolean m_21830_(LivingEntity entity) { return entity.m_20148_().equals(owner); }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The owner is saved as a string here, while the game writes it as a UUID int array.
        if (owner != null) tag.m_128359_("Owner", owner.toString());
    }

    /** A saved owner loads the animal tame. */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Owner")) {
            owner = UUID.fromString(tag.m_128461_("Owner"));
            tame = true;
        }
    }
}
