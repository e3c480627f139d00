/*
 * Runs the centrifuge through a four-slot inventory, a progress counter and a stored-fuel counter,
 * all advanced by the static tick that CentrifugeBlock's ticker calls. Each tick refills stored
 * fuel from slot 2 when it is empty and picks a recipe from slots 0 and 1, trying uranium first
 * and then cobalt. It then checks that slot 3 can take the result and spends fuel one tick at a
 * time until a craft completes. The data object exposes the counters to the menu by index, and the
 * NBT methods keep the inventory and both counters.
 */
package melvatro.blocks;

import melvatro.init.ItemInit;
import melvatro.init.ModBlockEntities;
import melvatro.world.inventory.CentrifugeMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// -----------------------------
// BlockEntity de la Centrifugadora
// -----------------------------
public class CentrifugeBlockEntity extends BlockEntity implements MenuProvider {

    // -----------------------------
    // Inventario: 2 entradas, 1 combustible, 1 salida
    // -----------------------------
    private final ItemStackHandler itemHandler = new ItemStackHandler(4);

    // -----------------------------
    // Progreso y combustible
    // -----------------------------
    private int progress = 0;
    private final int maxProgress = 200; // 10s a 20 TPS

    /**
     * Fuel is refilled to maxFuel only after it reaches zero and is spent one per running tick.
     * One refill therefore covers 1600 / 200 = 8 crafts, whatever burn time the fuel item has.
     */
    private int fuel = 0;
    private final int maxFuel = 1600; // una unidad de combustible = 80s a 20 TPS

    // -----------------------------
    // Acceso a ingredientes
    // -----------------------------
    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    // -----------------------------
    // ContainerData para GUI
    // -----------------------------
    public final ContainerData data = new ContainerData() {
        // Indices 0 and 2 are the live counters and 1 and 3 the fixed maxima; any other index
        // reads as 0.
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> maxProgress;
                case 2 -> fuel;
                case 3 -> maxFuel;
                default -> 0;
            };
        }

        // Only the two counters accept writes; writes to the maxima or unknown indices are
        // ignored.
        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> progress = value;
                case 2 -> fuel = value;
            }
        }

        @Override
        public int m_6499_() {
            return 4; // progress, maxProgress, fuel, maxFuel
        }
    };

    // -----------------------------
    // Constructor
    // -----------------------------
    public CentrifugeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CENTRIFUGE_BE.get(), pos, state);
    }

    // -----------------------------
    // Nombre de la GUI
    // -----------------------------
    @Override
    public @NotNull Component m_5446_() {
        return Component.m_237113_("Centrifugadora de Uranio");
    }

    // -----------------------------
    // Menú de la GUI
    // -----------------------------
    @Override
    public @Nullable AbstractContainerMenu m_7208_(int id, @NotNull Inventory inventory, @NotNull Player player) {
        return new CentrifugeMenu(id, inventory, this);
    }

    // -----------------------------
    // Tick de la centrifugadora
    // -----------------------------
    public static void tick(Level level, BlockPos pos, BlockState state, CentrifugeBlockEntity be) {
        if (level.f_46443_) return;

        ItemStack input1 = be.itemHandler.getStackInSlot(0);
        ItemStack input2 = be.itemHandler.getStackInSlot(1);
        ItemStack fuelStack = be.itemHandler.getStackInSlot(2);
        ItemStack output = be.itemHandler.getStackInSlot(3);

        // -----------------------------
        // Consumir combustible si no hay
        // -----------------------------
        if (be.fuel <= 0 && !fuelStack.m_41619_() && ForgeHooks.getBurnTime(fuelStack, null) > 0) {
            // The refill runs before any recipe check, so a fuel item is used as soon as stored
            // fuel hits zero, even without ingredients. It sets fuel to maxFuel rather than adding
            // to it.
            be.fuel = be.maxFuel;
            fuelStack.m_41774_(1);
            be.m_6596_();
        }

        // -----------------------------
        // Detectar receta válida (uranio o cobalto)
        // -----------------------------
        ItemStack recipeInput1 = null;
        ItemStack recipeInput2 = null;
        ItemStack result = null;

        // Buscar combinación válida en inputs
        ItemStack uraniumIngot = findItem(input1, input2, ItemInit.URANIUM_INGOT.get());
        ItemStack yellowCake = findItem(input1, input2, ItemInit.YELLOWCAKE.get());

        // The identity check requires the two ingredients to come from different stacks. Example:
        // slot 0 holding yellowcake and slot 1 holding a uranium ingot yields enriched uranium, so
        // slot order does not matter.
        if (uraniumIngot != null && yellowCake != null && uraniumIngot != yellowCake) {
            recipeInput1 = uraniumIngot;
            recipeInput2 = yellowCake;
            result = new ItemStack(ItemInit.ENRICHED_URANIUM.get());
        } else {
            ItemStack cobaltIngot = findItem(input1, input2, ItemInit.COBALT_INGOT.get());
            ItemStack cobaltYellowCake = findItem(input1, input2, ItemInit.COBALT_YELLOWCAKE.get());

            if (cobaltIngot != null && cobaltYellowCake != null && cobaltIngot != cobaltYellowCake) {
                recipeInput1 = cobaltIngot;
                recipeInput2 = cobaltYellowCake;
                result = new ItemStack(ItemInit.COBALT_64.get());
            }
        }

        // With no recipe, progress drops to zero, so swapping ingredients mid-craft discards the
        // work done while stored fuel stays.
        if (result == null) {
            be.progress = 0;
            return;
        }

        // -----------------------------
        // Verificar espacio de salida
        // -----------------------------
        if (!output.m_41619_() && (!output.m_150930_(result.m_41720_()) || output.m_41613_() >= output.m_41741_())) {
            // A different item in slot 3 or a full output stack blocks the craft and resets
            // progress.
            be.progress = 0;
            return;
        }

        // -----------------------------
        // Progreso
        // -----------------------------
        if (be.fuel > 0) {
            // If fuel runs out and slot 2 has nothing to refill from, the else branch resets
            // progress. Example: 50 fuel at progress 100 reaches progress 150, then the next tick
            // without a fuel item drops it to 0.
            be.fuel--;
            be.progress++;
            be.m_6596_();

            if (be.progress >= be.maxProgress) {
                // Completion uses one item from each chosen ingredient stack and yields one
                // result, placed in an empty slot 3 or added to the stack already there.
                be.progress = 0;

                // Consumir ingredientes
                recipeInput1.m_41774_(1);
                recipeInput2.m_41774_(1);

                if (output.m_41619_()) {
                    be.itemHandler.setStackInSlot(3, result);
                } else {
                    output.m_41769_(1);
                }

                be.m_6596_();
            }
        } else {
            be.progress = 0;
        }
    }

    // -----------------------------
    // Helper para buscar ingrediente
    // -----------------------------
    private static ItemStack findItem(ItemStack input1, ItemStack input2, Item target) {
        // Slot 0 is tested before slot 1, and null means neither slot holds the target.
        if (input1.m_150930_(target)) return input1;
        if (input2.m_150930_(target)) return input2;
        return null;
    }

    // -----------------------------
    // Guardar y cargar NBT
    // -----------------------------
    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        // maxProgress and maxFuel are final and are not stored. The keys here must match the ones
        // read in m_142466_.
        super.m_183515_(tag);
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128405_("progress", progress);
        tag.m_128405_("fuel", fuel);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
        progress = tag.m_128451_("progress");
        fuel = tag.m_128451_("fuel");
        m_6596_();
    }
}
