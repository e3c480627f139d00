/*
 * Tests the horde and patrol events on a server level. It covers the operator commands that start
 * and stop hordes, the automatic hordes at dusk on set days and their end at daylight, and the
 * random patrol squads. chasing returns the zombies within 100 blocks of the origin on each axis
 * whose target is the given player, and the tests count a horde's wave with it.
 */
package melvatro;

import static melvatro.TestWorld.newPlayer;
import static melvatro.TestWorld.saw;
import static melvatro.TestWorld.seed;
import static melvatro.TestWorld.spawn;
import static melvatro.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.Launcher;

import org.junit.jupiter.api.Test;

class HordeTest {
    /**
     * A 200-block cube centred on the origin, which holds the spawns these tests expect to find.
     */
    static final AABB EVERYWHERE = new AABB(-100, -100, -100, 100, 100, 100);

    static List<Zombie> chasing(ServerPlayer player) {
        return player.m_9236_().m_45976_(Zombie.class, EVERYWHERE).stream().filter(z -> z.m_5448_() == player).toList();
    }

    @Test
    void commandsStartAndStopHordesForOperatorsOnly() throws Exception {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        // Tick 14000 is night, so the normal horde starts at once with its title and chat line.
        // After 41 ticks a first wave of 1 to 3 zombies must be chasing the player.
        level.m_8615_(14000);
        Launcher.COMMANDS.execute("nz_spawn horde normal", player.m_20203_());
        assertEquals(List.of("§e§l¡ESCARAMUZA!"), player.f_8906_.titles);
        assertTrue(saw(player, "Escaramuza de Rutina"));
        tick(level, 41);
        int wave = chasing(player).size();
        assertTrue(wave >= 1 && wave <= 3);

        // Stopping must report a purge count equal to the wave counted above and remove those
        // zombies. A second stop, with no horde running, gets the no-active-simulation message.
        Launcher.COMMANDS.execute("nz_stop horde", player.m_20203_());
        assertTrue(saw(player, "Se han purgado " + wave + " anomalías"));
        assertTrue(chasing(player).isEmpty());
        Launcher.COMMANDS.execute("nz_stop horde", player.m_20203_());
        assertTrue(saw(player, "No hay ninguna simulación activa"));

        // A level 3 blood moon adds the second title and gives the player MobEffects.f_19610_.
        // Level 0 is rejected as a syntax error, and a new player without operator level cannot
        // run nz_stop.
        Launcher.COMMANDS.execute("nz_spawn horde bloodmoon 3", player.m_20203_());
        assertEquals("§4§l¡LUNA DE SANGRE!", player.f_8906_.titles.get(1));
        assertTrue(saw(player, "Protocolo Luna de Sangre Nivel 3"));
        assertTrue(player.m_21023_(MobEffects.f_19610_));
        assertThrows(CommandSyntaxException.class, () -> Launcher.COMMANDS.execute("nz_spawn horde bloodmoon 0", player.m_20203_()));
        assertThrows(CommandSyntaxException.class, () -> Launcher.COMMANDS.execute("nz_stop horde", new ServerPlayer(level).m_20203_()));

        // A horde started by command at tick 1000 of the next day must not be dispersed by the sun
        // within 60 ticks, and its zombies must keep chasing.
        level.m_8615_(24000 + 1000);
        Launcher.COMMANDS.execute("nz_spawn horde normal", player.m_20203_());
        tick(level, 60);
        assertFalse(saw(player, "El sol ha dispersado"));
        assertFalse(chasing(player).isEmpty());
    }

    @Test
    void duskOfEveryFifthAndTenthDayBringsHordesWithWavesUntilDaylight() throws Exception {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        // Each horde day gets one tick at 500 and one at 13000. Day 5 brings the normal skirmish
        // title, and day 20 brings the blood moon title.
        level.m_8615_(5 * 24000 + 500);
        level.tick();
        level.m_8615_(5 * 24000 + 13000);
        level.tick();
        assertEquals(List.of("§e§l¡ESCARAMUZA!"), player.f_8906_.titles);

        level.m_8615_(20 * 24000 + 500);
        level.tick();
        level.m_8615_(20 * 24000 + 13000);
        level.tick();
        assertEquals("§4§l¡LUNA DE SANGRE!", player.f_8906_.titles.get(1));
        // Sixty ticks into the blood moon, 2 to 4 zombies must chase the player, and each must
        // carry a ZombieBreakBlockGoal.
        tick(level, 60);
        List<Zombie> wave = chasing(player);
        assertTrue(wave.size() >= 2 && wave.size() <= 4);
        assertTrue(wave.stream().allMatch(z -> z.f_21345_.goals().stream().anyMatch(g -> g instanceof ZombieBreakBlockGoal)));

        // The chat is cleared so the check only sees what the tick at 100 of day 21 sends.
        player.chat.clear();
        level.m_8615_(21 * 24000 + 100);
        level.tick();
        assertTrue(saw(player, "El sol ha dispersado a la horda"));

        // A horde started by a player in the nether must end once the overworld time passes into
        // the next day, with only the nether level ticking.
        ServerLevel nether = player.f_8924_.level(Level.f_46429_);
        ServerPlayer traveller = spawn(nether, new ServerPlayer(nether), 0.5, 0.5);
        traveller.permissionLevel = 4;
        level.m_8615_(21 * 24000 + 14000);
        Launcher.COMMANDS.execute("nz_spawn horde normal", traveller.m_20203_());
        nether.tick();
        level.m_8615_(22 * 24000 + 100);
        nether.tick();
        assertTrue(saw(traveller, "El sol ha dispersado a la horda"));
    }

    @Test
    void patrolSometimesSendsASquadEvery36000Ticks() {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        // Game time 36001 is not a multiple of 36000, so no squad may come even though the
        // player's random is set to roll below 0.05.
        level.setGameTime(36001);
        seed(player.m_217043_(), r -> r.m_188501_() < 0.05F);
        level.tick();
        assertTrue(level.m_45976_(NekomataSoldier.class, EVERYWHERE).isEmpty());

        // At 36000, with a roll below 0.05, a squad of 4 to 6 soldiers must arrive and be
        // announced with its size. Each soldier must stand 15 to 25 blocks from the player
        // horizontally.
        level.setGameTime(36000);
        seed(player.m_217043_(), r -> r.m_188501_() < 0.05F);
        level.tick();
        List<NekomataSoldier> squad = level.m_45976_(NekomataSoldier.class, EVERYWHERE);
        assertTrue(squad.size() >= 4 && squad.size() <= 6);
        assertTrue(saw(player, "(" + squad.size() + " unidades)"));
        for (NekomataSoldier s : squad) {
            double d = Math.hypot(s.m_20185_() - player.m_20185_(), s.m_20189_() - player.m_20189_());
            assertTrue(d >= 15 && d <= 25, "distance " + d);
        }

        // At 72000, with a roll of 0.05 or more, no new squad comes, so the soldier count must not
        // grow.
        level.setGameTime(72000);
        seed(player.m_217043_(), r -> r.m_188501_() >= 0.05F);
        level.tick();
        assertFalse(level.m_45976_(NekomataSoldier.class, EVERYWHERE).size() > squad.size());
    }
}
