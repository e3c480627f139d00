package melvatro;

import java.util.List;

import melvatro.init.ModEntities;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge event subscriber that can, on rare world-time ticks, spawn a hostile squad of
 * NekomataSoldier entities around a server player.
 */
@Mod.EventBusSubscriber(modid = "melvatro")
public class PatrolManager {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Aplicar probabilidad directamente en el tick final del jugador
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            ServerLevel level = player.m_284548_();

            // Usar el tiempo del mundo para controlar el intervalo de 30 minutos
            long gameTime = level.m_46467_();

            // Solo comprobar el RNG si ha pasado suficiente tiempo desde el último despliegue.
            // Esto evita que el RNG se ejecute 20 veces por segundo.
            // 36000 ticks = 1800 segundos = 30 minutos
            if (gameTime % 36000 == 0) {
                // El RNG debe ser muy bajo para ser "raro"
                if (player.m_217043_().m_188501_() < 0.05f) { // 5% de probabilidad cada 30 minutos

                    // El asalto ocurre solo si no hay un asalto activo cerca (evita spam)
                    List<NekomataSoldier> activeSoldiers = level.m_45976_(NekomataSoldier.class,
                            player.m_20191_().m_82400_(60.0D));

                    // Si hay menos de 3 soldados enemigos merodeando cerca, el código procede.
                    if (activeSoldiers.size() < 3) {
                        // The 60-block box counts only NekomataSoldier, so three or more soldiers
                        // of any origin nearby block a new squad.
                        deploySquad(player, level);
                    }
                }
            }
        }
    }

    /**
     * Spawns 4 to 6 soldiers in a ring 15 to 25 blocks from the player and announces the count in
     * chat first.
     */
    private static void deploySquad(ServerPlayer player, ServerLevel level) {
        // Generar un tamaño de escuadrón variable (ej. entre 4 y 6 soldados)
        int squadSize = 4 + player.m_217043_().m_188503_(3);

        // Aviso en el chat
        player.m_213846_(Component.m_237113_("§8[§6NSD - Nekomata Strategic Defense§8] §aUnidad de asalto no aliada cerca tuyo. (" + squadSize + " unidades) en tu sector, ten cuidado!..."));

        for (int i = 0; i < squadSize; i++) {
            NekomataSoldier soldier = ModEntities.NEKOMATA_SOLDIER.get().m_20615_(level);
            if (soldier != null) {
                // Spawnea el escuadrón en coordenadas aleatorias alrededor del jugador
                double angle = player.m_217043_().m_188500_() * 2 * Math.PI;
                // Distance is 15 plus 0 to 10, so soldiers never appear closer than 15 blocks.
                double distance = 15 + player.m_217043_().m_188500_() * 10;

                double x = player.m_20185_() + Math.cos(angle) * distance;
                double z = player.m_20189_() + Math.sin(angle) * distance;
                // Y is the top of the motion-blocking heightmap ignoring leaves, so soldiers land
                // on the surface rather than inside terrain or in treetops.
                double y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(x), (int) Math.floor(z));

                // Yaw is random from 0 to 360 degrees; pitch stays level.
                soldier.m_7678_(x, y, z, player.m_217043_().m_188501_() * 360F, 0F);
                level.m_7967_(soldier);
            }
        }
    }
}
