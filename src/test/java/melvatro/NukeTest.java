/*
 * Tests for the three-block nuke. They cover placing and breaking the stack, arming it with fuel
 * through its menu, saving impact coordinates, and the detonator launching a missile that turns
 * blocks radioactive on impact. They also cover the missile entity's own menus and its renderer.
 * Every test places the nuke at BASE through placeNuke. armAndAim drives the GUI in order: open
 * the arming screen, load fuel, press ARM, type coordinates, press GUARDAR. It ticks the level
 * between those steps so the menu and block entity catch up before each assertion. Screens and
 * buttons are found with TestWorld.screen and TestWorld.button by label text.
 */
package melvatro;

import static melvatro.TestWorld.button;
import static melvatro.TestWorld.click;
import static melvatro.TestWorld.newPlayer;
import static melvatro.TestWorld.reloaded;
import static melvatro.TestWorld.saw;
import static melvatro.TestWorld.screen;
import static melvatro.TestWorld.spawn;
import static melvatro.TestWorld.tick;
import static melvatro.TestWorld.useOn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import melvatro.blocks.NukeBlock;
import melvatro.blocks.NukeBlockEntity;
import melvatro.client.NukeMissileRenderer;
import melvatro.client.gui.NukeArmingScreen;
import melvatro.client.gui.NukeScreen;
import melvatro.entities.NukeMissileEntity;
import melvatro.init.BlockInit;
import melvatro.init.ItemInit;
import melvatro.init.ModEffects;
import melvatro.init.ModEntities;
import melvatro.world.inventory.NukeArmingMenu;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.Launcher;

import org.junit.jupiter.api.Test;

class NukeTest {
    /**
     * The item is used on the block below BASE, so the bottom part lands at BASE and the other two
     * parts stack at y 2 and y 3.
     */
    private static final BlockPos BASE = new BlockPos(3, 1, 0);
    /**
     * The box is grown by 300 in every direction, wide enough to find the missile and the impact
     * cloud wherever the flight ends.
     */
    private static final AABB EVERYWHERE = new AABB(BASE).m_82400_(300);

    private static ServerLevel placeNuke(ServerPlayer player) {
        useOn(player, new ItemStack(ItemInit.NUKE_BLOCK_ITEM.get()), BASE.m_7495_());
        return player.m_284548_();
    }

    /**
     * The cast assumes a block entity at BASE. After the stack is broken this lookup returns null.
     */
    private static NukeBlockEntity nuke(ServerLevel level) {
        return (NukeBlockEntity) level.m_7702_(BASE);
    }

    /**
     * Slot 0 gets three enriched uranium and slot 3 gets three cobalt-64 in the player's open
     * menu, so the arming menu must already be open.
     */
    private static void loadFuel(ServerPlayer player) {
        player.f_36096_.m_38853_(0).m_5852_(new ItemStack(ItemInit.ENRICHED_URANIUM.get(), 3));
        player.f_36096_.m_38853_(3).m_5852_(new ItemStack(ItemInit.COBALT_64.get(), 3));
    }

    /**
     * Adds up the stack sizes of every inventory slot holding the item, giving 0 when none match.
     */
    private static int inInventory(ServerPlayer player, net.minecraft.world.item.Item item) {
        int n = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (player.m_150109_().m_8020_(i).m_150930_(item)) n += player.m_150109_().m_8020_(i).m_41613_();
        }
        return n;
    }

    /** Arms the placed nuke through its screens and saves the impact coordinates x, z. */
    private static void armAndAim(ServerPlayer player, int x, int z) {
        ServerLevel level = player.m_284548_();
        // Clicking the top part opens the arming screen. ARM stays inactive until fuel is in and a
        // tick has passed.
        click(player, BASE.m_6630_(2));
        level.tick();
        assertFalse(button("ARM").f_93623_);
        loadFuel(player);
        level.tick();
        assertTrue(button("ARM").press());
        level.tick();
        assertTrue(nuke(level).isArmed());
        // Arming must use up all six fuel items, with none going back to the inventory.
        assertEquals(0, inInventory(player, ItemInit.ENRICHED_URANIUM.get()) + inInventory(player, ItemInit.COBALT_64.get()));
        assertEquals(BASE, assertInstanceOf(NukeScreen.class, screen()).m_6262_().getBlockPos());

        EditBox xBox = (EditBox) screen().widgets.get(0);
        EditBox zBox = (EditBox) screen().widgets.get(1);
        // A save while the x text ends in a letter and z is still empty must leave targetX at 0.
        // Only the second save, after z is typed, stores x and z, and Y stays at
        // Integer.MIN_VALUE.
        xBox.type(x + "a");
        button("GUARDAR").press();
        level.tick();
        assertEquals(0, nuke(level).getTargetX());
        zBox.type(String.valueOf(z));
        button("GUARDAR").press();
        level.tick();
        assertEquals(List.of(x, Integer.MIN_VALUE, z), List.of(nuke(level).getTargetX(), nuke(level).getTargetY(), nuke(level).getTargetZ()));
    }

    @Test
    void placingBuildsTheStackAndBreakingOnePartTakesAllDown() {
        ServerPlayer player = newPlayer();
        ServerLevel level = placeNuke(player);
        // The three blocks carry PART values 0, 1 and 2 from bottom to top.
        for (int part = 0; part < 3; part++) assertEquals(part, level.m_8055_(BASE.m_6630_(part)).m_61143_(NukeBlock.PART));
        assertInstanceOf(NukeBlockEntity.class, level.m_7702_(BASE));

        // Clicking the top part must open a menu and screen that both report BASE, not the clicked
        // position.
        click(player, BASE.m_6630_(2));
        assertEquals(BASE, ((NukeArmingMenu) player.f_36096_).getBlockPos());
        assertEquals(BASE, assertInstanceOf(NukeArmingScreen.class, screen()).m_6262_().getBlockPos());

        // Destroying only the middle part must clear all three blocks and remove the block entity.
        level.m_46961_(BASE.m_6630_(1), false);
        for (int part = 0; part < 3; part++) assertTrue(level.m_8055_(BASE.m_6630_(part)).m_60795_());
        assertNull(level.m_7702_(BASE));
    }

    @Test
    void armingUsesTheItemsOpensTheImpactScreenAndSavesTheTarget() {
        ServerPlayer player = newPlayer();
        placeNuke(player);
        armAndAim(player, 120, -40);
        assertTrue(player.actionBar.stream().anyMatch(m -> m.contains("Coordenadas guardadas")));
    }

    @Test
    void armingWithoutTheItemsShowsTheHintAndReturnsWhatWasLeft() {
        ServerPlayer player = newPlayer();
        ServerLevel level = placeNuke(player);
        // Clicking the bottom part opens the same arming screen as the top one.
        click(player, BASE);
        loadFuel(player);
        level.tick();
        NukeArmingMenu shown = ((NukeArmingScreen) screen()).m_6262_();
        // Emptying the uranium slot in the menu the screen shows makes ARM fail, show the hint
        // asking for 3 enriched uranium, and leave the nuke unarmed.
        shown.m_38853_(0).m_5852_(ItemStack.f_41583_);
        button("ARM").press();
        assertTrue(player.actionBar.stream().anyMatch(m -> m.contains("Necesitas 3x Uranio Enriquecido")));
        level.tick();
        assertFalse(nuke(level).isArmed());

        // Closing the screen must put both stacks of three back into the inventory.
        screen().m_7379_();
        level.tick();
        assertEquals(3, inInventory(player, ItemInit.ENRICHED_URANIUM.get()));
        assertEquals(3, inInventory(player, ItemInit.COBALT_64.get()));
    }

    @Test
    void detonatorWithoutAnArmedNukeSaysSo() {
        ServerPlayer player = newPlayer();
        placeNuke(player);
        // The nuke is placed but never armed, so the detonator must report that no armed missile
        // is near.
        ItemInit.NEKOMA01_DETONATOR.get().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        assertTrue(saw(player, "No hay misiles armados cerca."));
    }

    @Test
    void detonatorLaunchesAndTheMissileDetonatesAtTheTarget() {
        ServerPlayer player = newPlayer();
        ServerLevel level = placeNuke(player);
        armAndAim(player, 23, 0);
        ItemInit.NEKOMA01_DETONATOR.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(saw(player, "lanzado"));
        // Launching removes the nuke blocks, checked here at the bottom and top positions.
        assertTrue(level.m_8055_(BASE).m_60795_() && level.m_8055_(BASE.m_6630_(2)).m_60795_());
        NukeMissileEntity launched = level.m_45976_(NukeMissileEntity.class, EVERYWHERE).get(0);
        // The launched missile is swapped for a reloaded copy at the same x and z, so the rest of
        // the flight checks that its state survives a save.
        NukeMissileEntity missile = spawn(level, reloaded(launched), launched.m_20185_(), launched.m_20189_());

        // After 99 ticks x is still BASE x + 0.5, that is 3.5, so the missile has not yet moved
        // sideways toward the target.
        tick(level, 99);
        assertEquals(BASE.m_123341_() + 0.5, missile.m_20185_());
        int flight = 0;
        while (!missile.m_213877_() && flight++ < 100) level.tick();
        assertTrue(missile.m_213877_());

        // The target at x 23 and the block at x 53, 30 blocks further out, turn radioactive, but x
        // 54 does not, so the affected ground ends at 30 blocks along this line.
        assertTrue(level.m_8055_(new BlockPos(23, 0, 0)).m_60713_(BlockInit.RADIOACTIVE_BLOCK.get()));
        assertTrue(level.m_8055_(new BlockPos(53, 0, 0)).m_60713_(BlockInit.RADIOACTIVE_BLOCK.get()));
        assertFalse(level.m_8055_(new BlockPos(54, 0, 0)).m_60713_(BlockInit.RADIOACTIVE_BLOCK.get()));
        assertEquals(1, level.m_45976_(AreaEffectCloud.class, EVERYWHERE).size());
        // The impact must leave one cloud and give the player radiation with amplifier 1 plus the
        // extra vanilla effect.
        assertEquals(1, player.m_21124_(ModEffects.RADIATION.get()).m_19564_());
        assertTrue(player.m_21023_(MobEffects.f_19604_));
    }

    @Test
    void missileOpensArmingOrImpactMenuAndItsRendererDrawsTheFiveParts() {
        ServerPlayer player = newPlayer();
        NukeMissileEntity missile = spawn(player.m_284548_(), ModEntities.NUKE_MISSILE, 4.5, 0.5);
        // An unarmed missile opens the arming screen. Setting the Armed flag in its persistent
        // data makes the next interaction open the impact screen instead.
        missile.m_6096_(player, InteractionHand.MAIN_HAND);
        assertInstanceOf(NukeArmingScreen.class, screen());
        missile.getPersistentData().m_128379_("Armed", true);
        missile.m_6096_(player, InteractionHand.MAIN_HAND);
        assertInstanceOf(NukeScreen.class, screen());

        Map<String, Integer> vertices = new HashMap<>();
        NukeMissileRenderer renderer = (NukeMissileRenderer) Launcher.RENDERERS.get(ModEntities.NUKE_MISSILE.get());
        // The consumer counts vertices per texture path. The expected 16 + 8 + 8 + 8 gives 40
        // vertices, which is five parts of 8 vertices each, with the propulsor texture drawn
        // twice.
        renderer.m_7392_(missile, 0, 0, new PoseStack(), type -> (x, y, z) -> vertices.merge(type.texture().m_135815_(), 1, Integer::sum), 15);
        assertEquals(Map.of("textures/block/nuke_bottom_propulsor.png", 16, "textures/block/nuke_part_2.png", 8,
                "textures/block/nuke_part_1.png", 8, "textures/block/nuke_top_head.png", 8), vertices);
    }
}
