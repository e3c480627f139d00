/*
 * Cancels zombie spawns of the natural and reinforcement kinds when a KIRARA_BLESSING block lies
 * within range 64 of the spawn position; other spawn reasons and other mobs pass untouched.
 */
package melvatro.events;

import melvatro.init.BlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "melvatro", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BlessingEventHandler {

    @SubscribeEvent
    public static void onZombieSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (event.getEntity() instanceof Zombie) {
            MobSpawnType reason = event.getSpawnType();
            // Solo bloqueamos spawns naturales y refuerzos; spawners y comandos pasan.
            if (reason == MobSpawnType.NATURAL || reason == MobSpawnType.REINFORCEMENT) {
                LevelAccessor level = event.getLevel();
                BlockPos spawnPos = event.getEntity().m_20183_();

                // Both cancel flags are set once a blessing block is found. The scan runs again
                // for every qualifying zombie spawn, with nothing kept between calls.
                if (isBlessingNearby(level, spawnPos, 64)) {
                    event.setSpawnCancelled(true);
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * Returns true as soon as m_121930_ yields any position whose block state matches the blessing
     * block; radius is passed for both of its range arguments.
     */
    private static boolean isBlessingNearby(LevelAccessor level, BlockPos pos, int radius) {
        // Escaneo básico de bloques
        return BlockPos.m_121930_(pos, radius, radius,
                p -> level.m_8055_(p).m_60713_(BlockInit.KIRARA_BLESSING.get())).isPresent();
    }
}
