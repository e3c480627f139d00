/*
 * Defines a mob effect that acts only on the server and only for players. When a player's
 * remaining duration reaches 1 or less, it spawns a plain zombie at the player's position and
 * rotation, then applies the mod's INFECTION damage at Float.MAX_VALUE.
 */
package melvatro;

import melvatro.init.ModDamageTypes;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

public class InfectedEffect extends MobEffect {

    public InfectedEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!entity.m_9236_().f_46443_ && entity instanceof Player player) {
            // m_6584_ returns true, so this runs on every tick and the duration check cannot step
            // past 1.
            int duration = player.m_21124_(this).m_19557_();

            // Al terminar la infección, el jugador muere y aparece un zombi en su lugar
            if (duration <= 1) {
                Zombie zombie = new Zombie(entity.m_9236_());
                zombie.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
                entity.m_9236_().m_7967_(zombie);

                // The zombie is added before the damage, so it is in the level whatever the damage
                // call does.
                entity.m_6469_(ModDamageTypes.getSource(entity.m_9236_(), ModDamageTypes.INFECTION), Float.MAX_VALUE);
            }
        }
    }
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
