// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.entity.ai.goal;

/** The host runs no goal: a goal acts only where a test calls it as the game's AI would. */
public abstract class Goal {
    public boolean m_8036_() { return false; }
    public void m_8041_() {}
    public void m_8037_() {}
}
