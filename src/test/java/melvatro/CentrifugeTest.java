/*
 * Tests the centrifuge through its menu. Before each test a centrifuge is placed and clicked open,
 * and the resulting CentrifugeMenu is kept; its slots 0 and 1 are the inputs, 2 the fuel and 3 the
 * output. The tests run level ticks and read the menu's ContainerData, where index 0 is progress
 * and index 2 is the remaining fuel. They check two recipes, the reset of progress when an input
 * or fuel is missing, drops on removal, and saving and loading.
 */
package melvatro;

import static melvatro.TestWorld.click;
import static melvatro.TestWorld.newPlayer;
import static melvatro.TestWorld.screen;
import static melvatro.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import melvatro.blocks.CentrifugeBlockEntity;
import melvatro.client.gui.CentrifugeScreen;
import melvatro.init.BlockInit;
import melvatro.init.ItemInit;
import melvatro.world.inventory.CentrifugeMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CentrifugeTest {
    private static final BlockPos POS = new BlockPos(2, 1, 0);
    private ServerPlayer player;
    private ServerLevel level;
    private CentrifugeMenu menu;

    @BeforeEach
    void openCentrifuge() {
        player = newPlayer();
        level = player.m_284548_();
        level.m_46597_(POS, BlockInit.CENTRIFUGE.get().m_49966_());
        click(player, POS);
        menu = (CentrifugeMenu) player.f_36096_;
    }

    private void put(Item... items) {
        // Fills slots from 0 upward in order, and a null entry empties its slot. So put(a, b,
        // null) clears the fuel slot, while put(a, b) leaves slot 2 as it was.
        for (int i = 0; i < items.length; i++) menu.m_38853_(i).m_5852_(items[i] == null ? ItemStack.f_41583_ : new ItemStack(items[i]));
    }

    private ItemStack output() {
        return menu.m_38853_(3).m_7993_();
    }

    @Test
    void enrichesAfter200TicksWithFuelAndShowsProgressOnTheScreen() {
        assertInstanceOf(CentrifugeScreen.class, screen());
        // With uranium ingot, yellowcake and fuel in place, progress reads 199 after 199 ticks and
        // the output is still empty. The 200th tick puts enriched uranium in the output and uses
        // up both inputs.
        put(ItemInit.URANIUM_INGOT.get(), ItemInit.YELLOWCAKE.get(), Items.f_42413_);
        tick(level, 199);
        assertTrue(output().m_41619_());
        assertEquals(199, ((CentrifugeScreen) screen()).m_6262_().data.m_6413_(0));
        level.tick();
        assertTrue(output().m_150930_(ItemInit.ENRICHED_URANIUM.get()));
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_() && menu.m_38853_(1).m_7993_().m_41619_());

        // Cobalt yellowcake with a cobalt ingot must give cobalt-64 after 200 ticks. The output
        // slot is emptied first, and slot 2 keeps whatever the first run left there.
        put(ItemInit.COBALT_YELLOWCAKE.get(), ItemInit.COBALT_INGOT.get());
        menu.m_38853_(3).m_5852_(ItemStack.f_41583_);
        tick(level, 200);
        assertTrue(output().m_150930_(ItemInit.COBALT_64.get()));
    }

    @Test
    void noRecipeOrNoFuelResetsProgress() {
        put(ItemInit.URANIUM_INGOT.get(), ItemInit.YELLOWCAKE.get(), Items.f_42413_);
        tick(level, 50);
        // Taking the yellowcake out after 50 ticks must drop progress back to 0 on the next tick.
        menu.m_38853_(1).m_5852_(ItemStack.f_41583_);
        level.tick();
        assertEquals(0, menu.data.m_6413_(0));

        // Index 2 is set to 0 to empty the remaining fuel, and the fuel slot stays empty. After
        // 250 ticks progress is still 0 and the output is empty.
        menu.data.m_8050_(2, 0);
        put(ItemInit.URANIUM_INGOT.get(), ItemInit.YELLOWCAKE.get(), null);
        tick(level, 250);
        assertEquals(0, menu.data.m_6413_(0));
        assertTrue(output().m_41619_());
    }

    @Test
    void breakingDropsContentsAndAnOrbAndAnyRemovalDropsContents() {
        put(ItemInit.URANIUM_INGOT.get(), ItemInit.YELLOWCAKE.get());
        BlockState state = level.m_8055_(POS);
        // Calls the block's break hook with the player before removing the block. That path drops
        // the two inputs as items plus one experience orb worth 5 to 10.
        state.m_60734_().m_5707_(level, POS, state, player);
        level.m_46961_(POS, false);

        List<ItemEntity> drops = level.m_45976_(ItemEntity.class, new AABB(POS));
        assertEquals(2, drops.size());
        List<ExperienceOrb> orbs = level.m_45976_(ExperienceOrb.class, new AABB(POS));
        assertEquals(1, orbs.size());
        assertTrue(orbs.get(0).value >= 5 && orbs.get(0).value <= 10);

        // The new centrifuge holds only fuel. Removing it adds one item to the two already lying
        // there, making 3, and it adds no orb, so the count stays at 1.
        level.m_46597_(POS, BlockInit.CENTRIFUGE.get().m_49966_());
        ((CentrifugeBlockEntity) level.m_7702_(POS)).getItemHandler().setStackInSlot(2, new ItemStack(Items.f_42413_));
        level.m_46961_(POS, false);
        assertEquals(3, level.m_45976_(ItemEntity.class, new AABB(POS)).size());
        assertEquals(1, level.m_45976_(ExperienceOrb.class, new AABB(POS)).size());
    }

    @Test
    void contentsProgressAndFuelSurviveSaveAndLoad() {
        put(ItemInit.URANIUM_INGOT.get(), ItemInit.YELLOWCAKE.get(), Items.f_42413_);
        tick(level, 30);
        CentrifugeBlockEntity saved = (CentrifugeBlockEntity) level.m_7702_(POS);
        // A fresh block entity loads the saved tag. After 30 ticks it must hold progress 30 and
        // remaining fuel 1600 - 30, one unit used per tick from a start of 1600, and both inputs
        // must be kept.
        CentrifugeBlockEntity loaded = new CentrifugeBlockEntity(POS, level.m_8055_(POS));
        loaded.m_142466_(saved.m_187482_());

        assertEquals(30, loaded.data.m_6413_(0));
        assertEquals(1600 - 30, loaded.data.m_6413_(2));
        assertTrue(loaded.getItemHandler().getStackInSlot(0).m_150930_(ItemInit.URANIUM_INGOT.get()));
        assertTrue(loaded.getItemHandler().getStackInSlot(1).m_150930_(ItemInit.YELLOWCAKE.get()));
    }
}
