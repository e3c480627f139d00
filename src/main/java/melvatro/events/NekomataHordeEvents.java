/*
 * Makes each zombie that joins a level also target NekomataAlly and NekomataSoldier entities by
 * adding two target goals at priority 2 to its f_21346_ selector.
 */
package melvatro.events;

import melvatro.NekomataAlly;
import melvatro.NekomataSoldier;

import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "melvatro", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NekomataHordeEvents {

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // The goals are added on every join event for the zombie, with no check for ones added
        // earlier.
        if (event.getEntity() instanceof Zombie zombie) {
            // Los zombis atacan a los aliados Nekomata
            zombie.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(zombie, NekomataAlly.class, true));

            // Los zombis atacan a los soldados Nekomata
            zombie.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(zombie, NekomataSoldier.class, true));
        }
    }
}
