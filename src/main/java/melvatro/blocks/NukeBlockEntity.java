/*
 * Stores a target position and an armed flag for the base of a nuke column, and launches the
 * missile. The target is kept in three int fields. These are saved under targetX, targetY and
 * targetZ, and exposed through the ContainerData `data` as slots 0 to 2, so a menu can read and
 * write them. The armed flag lives in the persistent data tag and is copied into the saved tag
 * under the same "Armed" key. launch clears the three segments and spawns a NukeMissileEntity
 * aimed at the position passed in. The entity also provides a NukeMenu for its position.
 */
package melvatro.blocks;

import melvatro.entities.NukeMissileEntity;
import melvatro.init.ModBlockEntities;
import melvatro.init.ModEntities;
import melvatro.world.inventory.NukeMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NukeBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Zero until setTarget, a load or a write through `data` changes them.
     */
    private int targetX, targetY, targetZ;

    public NukeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.NUKE_BE.get(), pos, state);
    }

    public void setTarget(BlockPos target) {
        this.targetX = target.m_123341_();
        this.targetY = target.m_123342_();
        this.targetZ = target.m_123343_();
        m_6596_();
    }

    /**
     * The flag lives in the persistent data tag rather than a field, and isArmed reads the same
     * key.
     */
    public void setArmed(boolean armed) {
        this.getPersistentData().m_128379_("Armed", armed);
        m_6596_();
    }

    public boolean isArmed() {
        return this.getPersistentData().m_128471_("Armed");
    }

    /**
     * Runs only on the server side. It aims the missile at the targetPos argument, not at the
     * stored target fields.
     */
    public void launch(Level pLevel, BlockPos targetPos) {
        if (!pLevel.f_46443_) {
            // Clears the base and both upper segments before the missile is added, so the column
            // does not remain.
            pLevel.m_46597_(this.f_58858_, Blocks.f_50016_.m_49966_());
            pLevel.m_46597_(this.f_58858_.m_6630_(1), Blocks.f_50016_.m_49966_());
            pLevel.m_46597_(this.f_58858_.m_6630_(2), Blocks.f_50016_.m_49966_());

            NukeMissileEntity missile = new NukeMissileEntity(ModEntities.NUKE_MISSILE.get(), pLevel);
            // Centres the missile on the base horizontally, e.g. a base at (10, 64, -3) gives
            // (10.5, 64, -2.5).
            missile.m_6034_(this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_(), this.f_58858_.m_123343_() + 0.5);
            
            missile.setTarget(targetPos);
            // Marks the missile as launched in its own persistent data before it enters the level.
            missile.getPersistentData().m_128379_("Launched", true);
            
            pLevel.m_7967_(missile);
        }
    }

    @Override
    public @NotNull Component m_5446_() {
        return Component.m_237113_("Bomba Nuclear Nekomata");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, @NotNull Inventory inventory, @NotNull Player player) {
        return new NukeMenu(id, inventory, this.f_58858_);
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128405_("targetX", this.targetX);
        nbt.m_128405_("targetY", this.targetY);
        nbt.m_128405_("targetZ", this.targetZ);
        // Copies the armed flag into the saved tag so that loading can restore it under the same
        // key.
        nbt.m_128379_("Armed", this.getPersistentData().m_128471_("Armed"));
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        this.targetX = nbt.m_128451_("targetX");
        this.targetY = nbt.m_128451_("targetY");
        this.targetZ = nbt.m_128451_("targetZ");
        // Writes the loaded flag back into persistent data, where setArmed and isArmed keep it.
        this.getPersistentData().m_128379_("Armed", nbt.m_128471_("Armed"));
    }

    /**
     * Exposes the target to a menu as three slots: indices 0, 1 and 2 map to X, Y and Z. Any other
     * index reads as 0, and writes to it are ignored.
     */
    public final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int pIndex) {
            return switch (pIndex) {
                case 0 -> targetX;
                case 1 -> targetY;
                case 2 -> targetZ;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int pIndex, int pValue) {
            switch (pIndex) {
                case 0 -> targetX = pValue;
                case 1 -> targetY = pValue;
                case 2 -> targetZ = pValue;
            }
        }

        @Override
        public int m_6499_() {
            return 3;
        }
    };

    public int getTargetX() { return targetX; }
    public int getTargetY() { return targetY; }
    public int getTargetZ() { return targetZ; }
}
