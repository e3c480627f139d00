/*
 * Tests for zombie behaviour the mod adds through events and goals. They cover shots and bleeding
 * drawing zombies, infection and bleeding from bites, sun fire, stacked climbing, vehicle damage,
 * block breaking, spawn blocking near the blessing block, extra targets, and evolution by day.
 * Arrow and Tank are minimal entity types defined here: Arrow is a projectile the player can own,
 * and Tank is registered under the superbwarfare namespace and records the damage it takes. Random
 * branches are forced with TestWorld.seed and days are set as multiples of 24000 ticks. Spawn
 * handling is exercised by posting FinalizeSpawn events straight onto the Forge bus.
 */
package melvatro;

import static melvatro.HordeTest.EVERYWHERE;
import static melvatro.HordeTest.chasing;
import static melvatro.TestWorld.newPlayer;
import static melvatro.TestWorld.saw;
import static melvatro.TestWorld.seed;
import static melvatro.TestWorld.spawn;
import static melvatro.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.stream.Collectors;

import melvatro.init.BlockInit;
import melvatro.init.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ZombieTest {
    /**
     * Built without registration and named arrow, this projectile type only has to exist and carry
     * an owner.
     */
    static class Arrow extends Projectile {
        static final EntityType<Arrow> TYPE = EntityType.Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20712_("arrow");

        Arrow(EntityType<Arrow> type, Level level) { super(type, level); }
    }

    static class Tank extends Entity {
        /**
         * Registering it as superbwarfare:tank with a 2 by 2 size is what the vehicle test relies
         * on for zombies to treat it as a warfare vehicle.
         */
        static final EntityType<Tank> TYPE = ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("superbwarfare", "tank"),
                EntityType.Builder.<Tank>m_20704_(Tank::new, MobCategory.MISC).m_20699_(2, 2).m_20712_("tank"));
        /**
         * Sums every amount passed to the hurt override, so the test can read the total damage
         * taken.
         */
        float damage;

        Tank(EntityType<Tank> type, Level level) { super(type, level); }

        /**
         * Each call adds the amount and returns true, so every zombie hit is counted and none is
         * refused.
         */
        @Override public boolean m_6469_(DamageSource source, float amount) { damage += amount; return true; }
    }

    /**
     * Builds a damage source from the zombie, so the player's hurt handling sees the hit as coming
     * from that zombie.
     */
    private static DamageSource bite(Zombie zombie) {
        return zombie.m_269291_().m_269333_(zombie);
    }

    @Test
    void aPlayersShotPullsZombiesWithin50() {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        Zombie near = spawn(level, new Zombie(level), 45.5, 0.5);
        Zombie far = spawn(level, new Zombie(level), 70.5, 0.5);
        Arrow arrow = Arrow.TYPE.m_20615_(level);
        // Setting the player as owner and then spawning the arrow counts as the player's shot. The
        // zombie 45 blocks away must target the player, and the one 70 blocks away must not.
        arrow.m_5602_(player);
        spawn(level, arrow, 0.5, 0.5);
        assertSame(player, near.m_5448_());
        assertNull(far.m_5448_());
    }

    @Test
    void zombieHitsMayInfectAndBleedHarderUnderHalfHealthAndAGoldenAppleCures() {
        ServerPlayer player = newPlayer();
        Zombie zombie = spawn(player.m_284548_(), new Zombie(player.m_9236_()), 1.5, 0.5);
        // Two draws are forced: the first below 0.01 infects and the second below 0.15 makes the
        // player bleed. The results are infection for 24000 ticks and bleeding at amplifier 0.
        seed(player.m_217043_(), r -> r.m_188501_() < 0.01F && r.m_188501_() < 0.15F);
        player.m_6469_(bite(zombie), 1);
        assertEquals(24000, player.m_21124_(ModEffects.INFECTED.get()).m_19557_());
        assertEquals(0, player.m_21124_(ModEffects.BLEEDING.get()).m_19564_());

        // Finishing a golden apple, posted as the use-item event, must clear the infection and
        // send the chat line.
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.f_42436_), 0, ItemStack.f_41583_));
        assertFalse(player.m_21023_(ModEffects.INFECTED.get()));
        assertTrue(saw(player, "La infección ha sido neutralizada."));

        player.m_21195_(ModEffects.BLEEDING.get());
        // At 8 health the player is under half health, and with both draws high neither infection
        // nor bleeding is applied.
        player.m_21153_(8);
        seed(player.m_217043_(), r -> r.m_188501_() >= 0.01F && r.m_188501_() >= 0.15F);
        player.m_6469_(bite(zombie), 1);
        assertFalse(player.m_21023_(ModEffects.INFECTED.get()));
        assertFalse(player.m_21023_(ModEffects.BLEEDING.get()));
        // The first draw is at least 0.01, so no infection, and the second is below 0.40. At low
        // health that still causes bleeding, now at amplifier 1, which is the harder bleed the
        // test name refers to.
        seed(player.m_217043_(), r -> r.m_188501_() >= 0.01F && r.m_188501_() < 0.40F);
        player.m_6469_(bite(zombie), 1);
        assertEquals(1, player.m_21124_(ModEffects.BLEEDING.get()).m_19564_());
    }

    @Test
    void zombiesPutOutSunFireUnderOpenSkyAndClimbWhenThreeStack() {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        // The time is set to 1000 and both zombies start burning for 5. The one under a stone
        // block at height 5 must still burn after a tick, while the one under open sky must not.
        level.m_8615_(1000);
        Zombie open = spawn(level, new Zombie(level), 5.5, 0.5);
        Zombie roofed = spawn(level, new Zombie(level), 8.5, 0.5);
        level.m_46597_(new BlockPos(8, 5, 0), Blocks.f_50069_.m_49966_());
        open.m_20254_(5);
        roofed.m_20254_(5);

        // The player stands at x 20.5. Three zombies share x 15.5 but only two share x 30.5. Both
        // groups chase the player with their collision flag set, and only the group of three gets
        // an upward speed of 0.25.
        player.m_7678_(20.5, 4, 0.5, 0, 0);
        Zombie climber = spawn(level, new Zombie(level), 15.5, 0.5);
        Zombie pair = spawn(level, new Zombie(level), 30.5, 0.5);
        spawn(level, new Zombie(level), 15.5, 0.5);
        spawn(level, new Zombie(level), 15.5, 0.5);
        spawn(level, new Zombie(level), 30.5, 0.5);
        for (Zombie z : new Zombie[] {climber, pair}) {
            z.m_6710_(player);
            z.f_19862_ = true;
        }
        level.tick();

        assertEquals(0, open.m_20094_());
        assertTrue(roofed.m_20094_() > 0);
        assertEquals(0.25, climber.m_20184_().f_82480_);
        assertEquals(0, pair.m_20184_().f_82480_);
    }

    @Test
    void zombiesHitWarfareVehiclesOnceASecond() throws Exception {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        Tank tank = spawn(level, Tank.TYPE.m_20615_(level), 10.5, 0.5);
        spawn(level, new Zombie(level), 10.5, 0.5);
        // The tank and a zombie share one spot, and each 20-tick span adds 25 damage, so one hit
        // lands per second: 25 after 20 ticks, 50 after 40.
        tick(level, 20);
        assertEquals(25, tank.damage);
        tick(level, 20);
        assertEquals(50, tank.damage);
    }

    @Test
    void aBleedingPlayerDrawsZombiesWithin48() {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        Zombie near = spawn(level, new Zombie(level), 40.5, 0.5);
        Zombie far = spawn(level, new Zombie(level), 60.5, 0.5);
        // Bleeding lasts 400 ticks. After one tick the zombie at 40 blocks must target the player
        // and the one at 60 must not.
        player.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 400));
        level.tick();
        assertSame(player, near.m_5448_());
        assertNull(far.m_5448_());
    }

    @Test
    void breakGoalBreaksTheHeadBlockThenTheFootBlockShowingProgress() throws Exception {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        level.m_8615_(14000);
        // The time is set to 14000 and a blood-moon horde of three is summoned. After 41 ticks one
        // of them chasing the player is picked to test its break goal.
        Launcher.COMMANDS.execute("nz_spawn horde bloodmoon 3", player.m_20203_());
        tick(level, 41);
        Zombie zombie = chasing(player).get(0);
        ZombieBreakBlockGoal goal = (ZombieBreakBlockGoal) zombie.f_21345_.goals().stream()
                .filter(g -> g instanceof ZombieBreakBlockGoal).findFirst().orElseThrow();
        // Yaw -90 faces the zombie along +x, so the two blocks at x 11 stand right in front of its
        // feet and head.
        zombie.m_7678_(10.5, 1, 0.5, -90, 0);
        BlockPos foot = new BlockPos(11, 1, 0), head = foot.m_7494_();
        level.m_46597_(foot, Blocks.f_50075_.m_49966_());
        level.m_46597_(head, Blocks.f_50075_.m_49966_());
        // The goal must not start without the collision flag, even with both blocks in the way.
        assertFalse(goal.m_8036_());

        zombie.f_19862_ = true;
        for (BlockPos block : new BlockPos[] {head, foot}) {
            assertTrue(goal.m_8036_());
            // The head block is broken before the foot block. Each block takes 70 goal ticks:
            // progress reads 5 after 35, the block is still present after 69, and the 70th tick
            // breaks it and clears its progress entry.
            for (int i = 0; i < 35; i++) goal.m_8037_();
            assertEquals(5, level.breakingProgress.get(block));
            for (int i = 0; i < 34; i++) goal.m_8037_();
            assertFalse(level.m_8055_(block).m_60795_());
            goal.m_8037_();
            assertTrue(level.m_8055_(block).m_60795_());
            assertNull(level.breakingProgress.get(block));
        }
        level.m_46597_(head, Blocks.f_50075_.m_49966_());
        zombie.m_6710_(null);
        // With its target cleared the goal must not start again, even with a new block at head
        // height.
        assertFalse(goal.m_8036_());
    }

    /**
     * Builds a zombie at x and posts a FinalizeSpawn event of the given type, so the test can read
     * the cancel flags and the adjusted entity. The zombie is never added to the level.
     */
    private static MobSpawnEvent.FinalizeSpawn spawning(ServerLevel level, double x, MobSpawnType type) {
        Zombie zombie = new Zombie(level);
        zombie.m_7678_(x, 1, 0.5, 0, 0);
        MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(zombie, level, type);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    void blessingCancelsNaturalAndReinforcementSpawnsWithin64() {
        ServerLevel level = newPlayer().m_284548_();
        // The blessing block sits at x 40, so a spawn at 10.5 is 29.5 blocks away and one at 110.5
        // is 70.5 away, beyond the 64-block reach. Near spawns of NATURAL and REINFORCEMENT type
        // are cancelled, and SPAWNER spawns are not.
        level.m_46597_(new BlockPos(40, 1, 0), BlockInit.KIRARA_BLESSING.get().m_49966_());
        MobSpawnEvent.FinalizeSpawn natural = spawning(level, 10.5, MobSpawnType.NATURAL);
        assertTrue(natural.isSpawnCancelled() && natural.isCanceled());
        assertTrue(spawning(level, 10.5, MobSpawnType.REINFORCEMENT).isSpawnCancelled());
        assertFalse(spawning(level, 10.5, MobSpawnType.SPAWNER).isSpawnCancelled());
        assertFalse(spawning(level, 110.5, MobSpawnType.NATURAL).isSpawnCancelled());
    }

    @Test
    void everyZombieJoiningTargetsAlliesAndSoldiers() {
        ServerLevel level = newPlayer().m_284548_();
        Zombie zombie = spawn(level, new Zombie(level), 5.5, 0.5);
        // Collects the entity class of every nearest-target goal; the set must hold exactly the
        // ally and soldier classes.
        Set<Class<?>> targets = zombie.f_21346_.goals().stream().filter(g -> g instanceof NearestAttackableTargetGoal<?>)
                .map(g -> ((NearestAttackableTargetGoal<?>) g).f_26048_).collect(Collectors.toSet());
        assertEquals(Set.of(NekomataAlly.class, NekomataSoldier.class), targets);
    }

    @Test
    void zombiesSpawningFromDay10EvolveOncePerDecadeWithArmourAndWeaponsLater() {
        ServerLevel level = newPlayer().m_284548_();
        level.m_8615_(9 * 24000);
        // On day 9 the zombie keeps its base max health of 20.
        assertEquals(20, spawning(level, 200.5, MobSpawnType.NATURAL).getEntity().m_21233_());

        level.m_8615_(10 * 24000);
        MobSpawnEvent.FinalizeSpawn event = spawning(level, 200.5, MobSpawnType.NATURAL);
        Zombie zombie = (Zombie) event.getEntity();
        // From day 10 max health and current health both read 24, and movement speed reads 0.23 ×
        // 1.1.
        assertEquals(24, zombie.m_21233_(), 1e-4);
        assertEquals(24, zombie.m_21223_(), 1e-4);
        assertEquals(0.23 * 1.1, zombie.m_21051_(Attributes.f_22279_).m_22135_(), 1e-9);
        // Posting the same event a second time must leave health at 24, so a zombie is evolved
        // only once.
        MinecraftForge.EVENT_BUS.post(event);
        assertEquals(24, zombie.m_21233_(), 1e-4);

        level.m_8615_(30 * 24000);
        // Day 30 gives 32 max health, 4 more per decade than the base 20, as with 24 on day 10.
        // The draws forced below 0.3 and 0.15 also give the zombie the expected chest item and
        // held weapon.
        seed(level.f_46441_, r -> r.m_188501_() < 0.3F && r.m_188501_() < 0.15F);
        zombie = (Zombie) spawning(level, 200.5, MobSpawnType.NATURAL).getEntity();
        assertEquals(32, zombie.m_21233_(), 1e-4);
        assertTrue(zombie.m_6844_(net.minecraft.world.entity.EquipmentSlot.CHEST).m_150930_(Items.f_42469_));
        assertTrue(zombie.m_21205_().m_150930_(Items.f_42388_));
    }
}
