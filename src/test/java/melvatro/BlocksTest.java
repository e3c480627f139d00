/*
 * Server-side tests for the mod's blocks. They cover the calendar's facing when placed and its
 * chat report at set times of day, and the radioactive block's effect on the player and on nearby
 * mobs. They also cover the solid hammer turning a complete nuke-part column into a single nuke
 * block item. Each test builds its own player and level through the TestWorld helpers, then checks
 * block states, effects, dropped items and the chat lines the player saw.
 */
package melvatro;

import static melvatro.TestWorld.click;
import static melvatro.TestWorld.newPlayer;
import static melvatro.TestWorld.saw;
import static melvatro.TestWorld.spawn;
import static melvatro.TestWorld.useOn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import melvatro.init.BlockInit;
import melvatro.init.ItemInit;
import melvatro.init.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class BlocksTest {
    @Test
    void calendarFacesThePlayerAndReportsTheDay() {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        // Yaw 90 looks west. The block is placed on top of (-2,0,0), so it lands at (-2,1,0) and
        // should face east, back toward the player.
        player.m_7678_(0.5, 1, 0.5, 90, 0); // looking west
        useOn(player, new ItemStack(ItemInit.CALENDAR_BLOCK_ITEM.get()), new BlockPos(-2, 0, 0));
        BlockPos pos = new BlockPos(-2, 1, 0);
        assertEquals(Direction.EAST, level.m_8055_(pos).m_61143_(HorizontalDirectionalBlock.f_54117_));

        // Two full 24000-tick days have passed, so the report shows day 3. The expected wait of 0m
        // 50s is 1000 ticks at 20 a second, which puts the next event at tick 15000 of the day.
        level.m_8615_(2 * 24000 + 14000);
        click(player, pos);
        assertTrue(saw(player, "Día: §e3  §7Fase: §cNoche §7— §cPRIMERA HORDA"));
        assertTrue(saw(player, "Tick: §f14000 §8/ 24000"));
        assertTrue(saw(player, "Próximo evento: §eESCERAMUZA §7(refuerzo nocturno)"));
        assertTrue(saw(player, "Faltan: §c0m 50s"));
        assertTrue(saw(player, "Horda Máxima     §8(tick 18000)"));

        // At 23500 the night's events are past, so the report names the new day as the next event.
        level.m_8615_(23500);
        click(player, pos);
        assertTrue(saw(player, "Próximo evento: §aNUEVO DÍA"));
    }

    @Test
    void radioactiveBlockIrradiatesWhoStandsOnItAndWhoIsNearOnRandomTicks() {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        BlockPos pos = new BlockPos(0, 0, 0);
        BlockState state = BlockInit.RADIOACTIVE_BLOCK.get().m_49966_();
        // One level tick after the block is placed, the player above it must have radiation with
        // 200 ticks left.
        level.m_46597_(pos, state);
        level.tick();
        assertEquals(200, player.m_21124_(ModEffects.RADIATION.get()).m_19557_());

        Zombie near = spawn(level, new Zombie(level), 3.5, 0.5);
        Zombie far = spawn(level, new Zombie(level), 9.5, 0.5);
        // The block's random tick is called directly, so the result doesn't wait on the random
        // tick schedule. The zombie 3 blocks away gets 100 ticks of radiation, and the one 9
        // blocks away gets none.
        state.m_60734_().m_213898_(state, level, pos, level.f_46441_);
        assertEquals(100, near.m_21124_(ModEffects.RADIATION.get()).m_19557_());
        assertNull(far.m_21124_(ModEffects.RADIATION.get()));
    }

    /**
     * Stacks parts 0 to 3 upward from base and puts a part-0 block on each of the base's four
     * horizontal sides.
     */
    private static void buildColumn(ServerLevel level, BlockPos base) {
        Block[] parts = {BlockInit.NUKE_PART_0.get(), BlockInit.NUKE_PART_1.get(), BlockInit.NUKE_PART_2.get(), BlockInit.NUKE_PART_3.get()};
        for (int i = 0; i < 4; i++) level.m_46597_(base.m_6630_(i), parts[i].m_49966_());
        for (BlockPos side : new BlockPos[] {base.m_122012_(), base.m_122019_(), base.m_122029_(), base.m_122024_()}) {
            level.m_46597_(side, BlockInit.NUKE_PART_0.get().m_49966_());
        }
    }

    @Test
    void hammerTurnsACompleteColumnIntoOneNukeBlock() {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        BlockPos base = new BlockPos(5, 1, 0);
        buildColumn(level, base);
        // The hammer is used on the top part (base + 3), not on the base.
        useOn(player, new ItemStack(ItemInit.SOLID_HAMMER.get()), base.m_6630_(3));

        // The four column blocks and the east and west side blocks must all be air. Exactly one
        // item entity may lie within 5 blocks, and it must be the nuke block item.
        for (int i = 0; i < 4; i++) assertTrue(level.m_8055_(base.m_6630_(i)).m_60795_());
        assertTrue(level.m_8055_(base.m_122029_()).m_60795_());
        assertTrue(level.m_8055_(base.m_122024_()).m_60795_());
        var drops = level.m_45976_(ItemEntity.class, new AABB(base).m_82400_(5));
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).m_32055_().m_150930_(ItemInit.NUKE_BLOCK_ITEM.get()));
        assertTrue(saw(player, "recuperada"));
    }

    @Test
    void hammerRefusesAnIncompleteColumn() {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        BlockPos base = new BlockPos(5, 1, 0);
        buildColumn(level, base);
        // Removing part 1 without drops leaves a gap. The hammer must then refuse, leave the top
        // part standing and drop nothing.
        level.m_46961_(base.m_6630_(1), false);
        useOn(player, new ItemStack(ItemInit.SOLID_HAMMER.get()), base.m_6630_(3));

        assertTrue(saw(player, "Estructura incompleta"));
        assertFalse(level.m_8055_(base.m_6630_(3)).m_60795_());
        assertTrue(level.m_45976_(ItemEntity.class, new AABB(base).m_82400_(5)).isEmpty());
    }
}
