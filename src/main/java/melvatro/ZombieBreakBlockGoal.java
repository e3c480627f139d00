/*
 * Lets a zombie that has a m_5448_ target dig through the block in front of it when f_19862_ is
 * set. m_8036_ picks the block, preferring the one at head height over the one at the zombie's
 * feet, and stores it in targetBlock. m_8037_ counts breakTime up, shows crack progress and
 * destroys the block at maxBreakTime. m_8041_ clears the cracks and resets both fields.
 */
package melvatro;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.state.BlockState;

public class ZombieBreakBlockGoal extends Goal {
    private final Zombie zombie;
    private BlockPos targetBlock;
    private int breakTime;
    private final int maxBreakTime;

    public ZombieBreakBlockGoal(Zombie zombie, int difficultyLevel) {
        this.zombie = zombie;
        // A mayor dificultad, menos ticks para romper (mínimo 10); un nivel 0 tardará 85
        this.maxBreakTime = Math.max(10, 85 - (difficultyLevel * 5));
    }

    @Override
    public boolean m_8036_() {
        if (this.zombie.m_5448_() == null) return false;

        if (this.zombie.f_19862_) {
            Direction facing = this.zombie.m_6350_();
            BlockPos pos1 = this.zombie.m_20183_().m_121945_(facing);
            BlockPos pos2 = pos1.m_7494_();

            BlockPos toBreak = null;

            // Obtener los estados de los bloques primero para poder usarlos en los if
            BlockState state2 = this.zombie.m_9236_().m_8055_(pos2);
            BlockState state1 = this.zombie.m_9236_().m_8055_(pos1);

            // Prioridad: Romper primero la cabeza (pos2) antes que los pies (pos1)
            if (!state2.m_60795_() && state2.m_60800_(this.zombie.m_9236_(), pos2) >= 0.0F) {
                toBreak = pos2;
            } else if (!state1.m_60795_() && state1.m_60800_(this.zombie.m_9236_(), pos1) >= 0.0F) {
                toBreak = pos1;
            }

            if (toBreak != null) {
                // Another block starts its own break time, and the old one's cracks are cleared.
                if (!toBreak.equals(this.targetBlock)) this.m_8041_();
                this.targetBlock = toBreak;
                return true;
            }
        }
        return false;
    }

    @Override
    public void m_8041_() {
        if (this.targetBlock != null) {
            this.zombie.m_9236_().m_6801_(this.zombie.m_19879_(), this.targetBlock, -1);
        }
        this.targetBlock = null;
        this.breakTime = 0;
    }

    @Override
    public void m_8037_() {
        if (this.targetBlock == null) return;

        breakTime++;

        // The crack stage climbs from 0 toward 10 as breakTime nears maxBreakTime; for example, 35
        // of 70 gives 5.
        int progress = (int) ((float) breakTime / maxBreakTime * 10.0F);
        this.zombie.m_9236_().m_6801_(this.zombie.m_19879_(), targetBlock, progress);

        if (breakTime >= maxBreakTime) {
            // At the limit the block is destroyed with true as the second argument, its crack
            // stage is set to -1, and both fields are reset so m_8036_ must pick a new block.
            this.zombie.m_9236_().m_46961_(targetBlock, true);
            this.zombie.m_9236_().m_6801_(this.zombie.m_19879_(), targetBlock, -1);
            targetBlock = null;
            breakTime = 0;
        }
    }
}
