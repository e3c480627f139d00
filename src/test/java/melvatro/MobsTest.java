/*
 * Tests for the mod's friendly NPCs. They cover the support radio summoning allies, the ally's
 * owner-only order cycle and its shots at zombies, and the soldier's skin and crossbow. Each test
 * starts a fresh world with TestWorld.newPlayer and places mobs at fixed x, z offsets near the
 * origin. Random hit rolls are forced with TestWorld.seed before each attack. State that must
 * survive a save is checked on a copy made by TestWorld.reloaded, and texture paths are read from
 * the renderer registered in Launcher.RENDERERS.
 */
package melvatro;

import static melvatro.TestWorld.newPlayer;
import static melvatro.TestWorld.reloaded;
import static melvatro.TestWorld.saw;
import static melvatro.TestWorld.seed;
import static melvatro.TestWorld.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import melvatro.init.ItemInit;
import melvatro.init.ModEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.Launcher;

import org.junit.jupiter.api.Test;

class MobsTest {
    @Test
    void supportRadioDropsThreeTamedAlliesAndIsUsedUpOutsideCreative() {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.SUPPORT_RADIO.get()));
        // One use of the radio from the main hand must produce exactly three allies and, outside
        // creative, leave the hand empty.
        ItemInit.SUPPORT_RADIO.get().m_7203_(level, player, InteractionHand.MAIN_HAND);

        // The box reaches 20 blocks out on x and z and 100 up and down around the origin, so every
        // ally spawned near the player is found whatever height it lands at.
        List<NekomataAlly> allies = level.m_45976_(NekomataAlly.class, new AABB(-20, -100, -20, 20, 100, 20));
        assertEquals(3, allies.size());
        for (NekomataAlly ally : allies) {
            // Every ally must belong to this player, be tamed, sit at height 41 and carry the
            // listed effect.
            assertTrue(ally.m_21830_(player) && ally.m_21824_());
            assertEquals(41, ally.m_20186_());
            assertTrue(ally.m_21023_(MobEffects.f_19591_));
        }
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());

        // The test treats this ability flag as creative mode, so the second use must leave the one
        // radio in hand with a count of 1.
        player.m_150110_().f_35937_ = true;
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.SUPPORT_RADIO.get()));
        ItemInit.SUPPORT_RADIO.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
    }

    @Test
    void allyObeysOnlyItsOwnerAndShootsZombies() {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        NekomataAlly ally = spawn(level, ModEntities.NEKOMATA_ALLY, 3.5, 0.5);
        // Giving the ally the player's id and the tamed flag makes the player its owner without
        // going through the radio.
        ally.m_21816_(player.m_20148_());
        ally.m_7105_(true);

        // Owner interactions step through three modes in a fixed order: hold position, free
        // patrol, then follow. Each step sends its own chat line, and the third step comes back to
        // follow.
        assertEquals(InteractionResult.SUCCESS, ally.m_6096_(player, InteractionHand.MAIN_HAND));
        assertTrue(saw(player, "Manteniendo posición."));
        ally.m_6096_(player, InteractionHand.MAIN_HAND);
        assertTrue(saw(player, "Patrullaje libre activado."));
        ally.m_6096_(player, InteractionHand.MAIN_HAND);
        assertTrue(saw(player, "Siguiendo al Comandante."));
        // A player who does not own the ally gets PASS and no chat line at all.
        ServerPlayer stranger = new ServerPlayer(level);
        assertEquals(InteractionResult.PASS, ally.m_6096_(stranger, InteractionHand.MAIN_HAND));
        assertTrue(stranger.chat.isEmpty());

        Zombie zombie = spawn(level, new Zombie(level), 9.5, 0.5);
        // The seed is chosen so the ally's first float draw is below 0.95, which the test treats
        // as a hit. The zombie six blocks away at x 9.5 then drops to 8 health and the shot sound
        // is played.
        seed(ally.m_217043_(), r -> r.m_188501_() < 0.95F);
        ally.m_6504_(zombie, 1.0F);
        assertEquals(8, zombie.m_21223_());
        assertTrue(level.sounds.contains(SoundEvents.f_12058_));
        // With the draw at or above 0.95 the shot does no damage, so health stays at 8.
        seed(ally.m_217043_(), r -> r.m_188501_() >= 0.95F);
        ally.m_6504_(zombie, 1.0F);
        assertEquals(8, zombie.m_21223_());

        // The ally must shoot with an empty main hand, run six goals and keep a target goal aimed
        // at Zombie.
        assertTrue(ally.m_21205_().m_41619_());
        assertEquals(6, ally.f_21345_.goals().size());
        assertTrue(ally.f_21346_.goals().stream().anyMatch(g -> g instanceof NearestAttackableTargetGoal<?> t && t.f_26048_ == Zombie.class));
        assertEquals("textures/entity/npc/elite_1.png",
                ((NekomataEliteRenderer) Launcher.RENDERERS.get(ModEntities.NEKOMATA_ALLY.get())).m_5478_(ally).m_135815_());

        // This fourth interaction moves the ally from follow back to hold. After the chat is
        // cleared, the reloaded copy's next step must announce free patrol, which shows the mode
        // is saved.
        ally.m_6096_(player, InteractionHand.MAIN_HAND);
        player.chat.clear();
        spawn(level, reloaded(ally), 3.5, 0.5).m_6096_(player, InteractionHand.MAIN_HAND);
        assertTrue(saw(player, "Patrullaje libre activado."));
    }

    @Test
    void soldierTakesASkinAndACrossbowShootsAndIsDrawnInItsSkin() {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        NekomataSoldier soldier = spawn(level, ModEntities.NEKOMATA_SOLDIER, 3.5, 0.5);
        // The skin index is read from the entity's synced data and must fall in 1 to 3.
        int skin = soldier.m_20088_().m_135370_(NekomataSoldier.SKIN_VARIANT);
        assertTrue(skin >= 1 && skin <= 3);
        assertTrue(soldier.m_21205_().m_150930_(Items.f_42717_));

        Zombie zombie = spawn(level, new Zombie(level), 9.5, 0.5);
        // A first draw below 0.9 counts as a soldier hit and must take the zombie to 5 health.
        seed(soldier.m_217043_(), r -> r.m_188501_() < 0.9F);
        soldier.m_6504_(zombie, 1.0F);
        assertEquals(5, zombie.m_21223_());

        // The texture path is built from the skin index, so skin 2 expects
        // textures/entity/npc/soldier_2.png.
        assertEquals("textures/entity/npc/soldier_" + skin + ".png",
                ((NekomataSoldierRenderer) Launcher.RENDERERS.get(ModEntities.NEKOMATA_SOLDIER.get())).m_5478_(soldier).m_135815_());

        NekomataSoldier loaded = reloaded(soldier);
        // The seed is picked so that a fresh roll of 1 + m_188503_(3) would give a different skin.
        // The skin still matching after spawning shows a loaded soldier keeps its saved skin and
        // does not roll a new one.
        seed(loaded.m_217043_(), r -> 1 + r.m_188503_(3) != skin);
        spawn(level, loaded, 3.5, 0.5);
        assertEquals(skin, loaded.m_20088_().m_135370_(NekomataSoldier.SKIN_VARIANT));
    }
}
