/*
 * Checks the mod's three status effects by applying each one to a fresh player and running level
 * ticks. Radiation and bleeding deal damage at fixed intervals through the mod's own damage types.
 * Infection kills the player on its last tick and leaves a zombie where the player stood.
 */
package melvatro;

import static melvatro.TestWorld.newPlayer;
import static melvatro.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import melvatro.init.ModDamageTypes;
import melvatro.init.ModEffects;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.monster.Zombie;

import org.junit.jupiter.api.Test;

class EffectsTest {
    @Test
    void radiationHurtsOnceASecondThroughItsDamageType() {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        // Forty ticks at amplifier 0 must cost one health point per 20 ticks, 20 to 19 to 18,
        // after which the effect is gone.
        player.m_7292_(new MobEffectInstance(ModEffects.RADIATION.get(), 40, 0));
        tick(level, 20);
        assertEquals(19, player.m_21223_());
        tick(level, 20);
        assertEquals(18, player.m_21223_());
        assertFalse(player.m_21023_(ModEffects.RADIATION.get()));
        // The last damage must have the damage type melvatro:radiation.
        assertTrue(player.m_21225_().m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("melvatro", "radiation"))));
    }

    @Test
    void bleedingHurtsOnItsAmplifiersIntervalAndSendsParticles() {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        // Amplifier 1 over 40 ticks must cost 4 health, from 20 to 16, with the bleeding damage
        // type and exactly two block particle events.
        player.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 40, 1));
        tick(level, 40);
        assertEquals(16, player.m_21223_());
        assertTrue(player.m_21225_().m_276093_(ModDamageTypes.BLEEDING));
        assertEquals(2, level.particles.stream().filter(p -> p instanceof BlockParticleOption).count());
    }

    @Test
    void infectionKillsThePlayerOnItsLastTickAndLeavesAZombie() {
        ServerPlayer player = newPlayer();
        ServerLevel level = player.m_284548_();
        // A 3-tick infection leaves health at 20 through the second tick. The third tick kills the
        // player with the infection damage type, and one zombie must stand within the player's
        // bounding box.
        player.m_7292_(new MobEffectInstance(ModEffects.INFECTED.get(), 3));
        tick(level, 2);
        assertEquals(20, player.m_21223_());
        level.tick();
        assertTrue(player.m_21224_());
        assertTrue(player.m_21225_().m_276093_(ModDamageTypes.INFECTION));
        assertEquals(1, level.m_45976_(Zombie.class, player.m_20191_()).size());
    }
}
