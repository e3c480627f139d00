/*
 * Runs per-player zombie hordes on the server. Admin commands and the level clock start a horde by
 * storing the player's difficulty level in activeHordePlayers. The per-entity tick then spawns a
 * wave around that player every 60 ticks of world time, until the stop command removes the entry
 * or daylight does so after the horde has seen night. Separately, daylight adds small random
 * zombie groups near players who have few zombies around. All state is static and shared by every
 * player, and spawnHordeUnit relies on startHorde having stored the level first.
 */
package melvatro;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "melvatro", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HordeManager {

    // Usamos un Map para guardar a qué jugador le toca (UUID) el nivel de su horda
    private static final Map<UUID, Integer> activeHordePlayers = new HashMap<>();
    // Players whose horde has lasted into the night, so that the next daylight ends it.
    private static final Set<UUID> hordesInNight = new HashSet<>();
    /**
     * One generator serves every random choice: wave size, bearing, distance, yaw, daytime chance
     * and weapon pick.
     */
    private static final Random rand = new Random();
    /**
     * Cleared during the first 1000 ticks of each day and set when the clock starts hordes, so the
     * 13000 check starts hordes at most once per day. It is one flag for the whole server, not one
     * per player.
     */
    private static boolean hordeTriggeredToday = false;

    // =========================================================================
    // 1. EL LECTOR DE COMANDOS (ADMIN)
    // =========================================================================
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Registers two command trees. nz_spawn horde normal starts a level-1 skirmish, and
        // nz_spawn horde bloodmoon <level> starts a heavy horde, with integer(1) rejecting levels
        // below 1. nz_stop horde ends the caller's horde.
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Iniciar horda: /nz_spawn horde normal | /nz_spawn horde bloodmoon <level>
        dispatcher.register(Commands.m_82127_("nz_spawn")
                .requires(source -> source.m_6761_(2)) // Solo Administradores (Nivel 2+)
                .then(Commands.m_82127_("horde")
                        // Sub-comando amigable sin números para la escaramuza normal
                        .then(Commands.m_82127_("normal")
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().m_81375_();
                                    player.m_213846_(Component.m_237113_("§8[§6Nekomata-OS§8] §fIniciando simulación de Escaramuza de Rutina..."));
                                    startHorde(player, 1, false); // Nivel 1, horda no masiva
                                    return 1;
                                })
                        )
                        // Sub-comando para la Luna de Sangre que SÍ requiere un número de nivel (Ej: 5)
                        .then(Commands.m_82127_("bloodmoon")
                                .then(Commands.m_82129_("level", IntegerArgumentType.integer(1))
                                        .executes(context -> {
                                            ServerPlayer player = context.getSource().m_81375_();
                                            // The level has no upper bound: applyZombieStats caps
                                            // effect amplifiers and weapon tier, but added health
                                            // keeps growing with it.
                                            int level = IntegerArgumentType.getInteger(context, "level");

                                            player.m_213846_(Component.m_237113_("§8[§6Nekomata-OS§8] §fDetectando anomalía en la Luna de Sangre..."));
                                            player.m_213846_(Component.m_237113_("§4§l[ALERTA] §cEl Administrador ha activado manualmente el §nProtocolo Luna de Sangre Nivel " + level + "§c."));
                                            // If a horde is already running for this player, this
                                            // replaces its level rather than adding a second
                                            // horde.
                                            startHorde(player, level, true); // Nivel X, horda masiva
                                            return 1;
                                        })
                                )
                        )
                )
        );

        dispatcher.register(Commands.m_82127_("nz_stop")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("horde")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().m_81375_();
                            UUID uuid = player.m_20148_();

                            // Comprobar si hay una horda activa
                            if (activeHordePlayers.containsKey(uuid)) {
                                // Removing the entry stops further waves at once, because
                                // onPlayerTick only spawns for players in this map. A leftover
                                // hordesInNight entry does no harm, since startHorde clears it and
                                // onPlayerTick reads it only while a horde is active.
                                activeHordePlayers.remove(uuid);
                                player.m_21195_(MobEffects.f_19610_); // Le quita la ceguera por si acaso

                                player.m_213846_(Component.m_237113_("§8[§6Nekomata-OS§8] §a§l[KILL SWITCH ACTIVADO]"));
                                player.m_213846_(Component.m_237113_("§fProtocolo de simulación abortado. Deteniendo oleadas de infectados..."));

                                // Efecto de limpieza: Purga a los zombis que te persiguen en un radio de 60 bloques
                                List<Zombie> nearbyZombies = player.m_9236_().m_45976_(Zombie.class, player.m_20191_().m_82400_(60.0));
                                int purgados = 0;
                                for (Zombie z : nearbyZombies) {
                                    // Si el zombi te está persiguiendo específicamente a ti
                                    if (z.m_5448_() == player) {
                                        z.m_146870_(); // Los borra sin dejar drops
                                        purgados++;
                                    }
                                }
                                player.m_213846_(Component.m_237113_("§8[§6Nekomata-OS§8] §7Se han purgado " + purgados + " anomalías de la memoria."));

                            } else {
                                player.m_213846_(Component.m_237113_("§8[§6Nekomata-OS§8] §cError: No hay ninguna simulación activa en tu sector."));
                            }
                            // Both branches return 1, so the command counts as successful even
                            // when there was no horde to stop.
                            return 1;
                        })
                )
        );
    }

    // =========================================================================
    // 2. EL RELOJ NATURAL (Día 5: Normal | Día 10: Luna de Sangre IA)
    // =========================================================================
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the END phase on a server level whose key is Level.f_46428_ passes, so the schedule
        // follows that single level's clock.
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) return;
        if (level.m_46472_() != Level.f_46428_) return;

        long worldTime = level.m_46468_();
        // A day is 24000 ticks: world time 125000 gives day 5 at time of day 5000.
        long timeOfDay = worldTime % 24000;
        long currentDay = worldTime / 24000;

        // Clearing the flag each morning lets the next qualifying night trigger again.
        if (timeOfDay >= 0 && timeOfDay < 1000) {
            hordeTriggeredToday = false;
        }

        // Hordes start on the first tick at or after 13000 on a qualifying day. Day 0 is excluded
        // because 0 is a multiple of both 10 and 5.
        if (timeOfDay >= 13000 && !hordeTriggeredToday && currentDay > 0) {
            // Multiples of 10 are tested first because they are also multiples of 5. Day 20 gives
            // a heavy horde at difficulty 2, and day 15 gives a level-1 skirmish.
            if (currentDay % 10 == 0) {
                hordeTriggeredToday = true;
                int difficulty = (int) (currentDay / 10);
                // Every player in this level gets a horde at the same difficulty, and any horde
                // already running for them is replaced.
                for (ServerPlayer player : level.m_6907_()) {
                    startHorde(player, difficulty, true); // Múltiplos de 10 = Luna de Sangre
                }
            } else if (currentDay % 5 == 0) {
                hordeTriggeredToday = true;
                for (ServerPlayer player : level.m_6907_()) {
                    startHorde(player, 1, false); // Múltiplos de 5 = Escaramuza normal
                }
            }
        }
    }

    // =========================================================================
    // 3. EL CEREBRO MATEMÁTICO Y SPAWN DIURNO
    // =========================================================================
    @SubscribeEvent
    public static void onPlayerTick(LivingEvent.LivingTickEvent event) {
        // The event fires for every living entity, so non-players and client-side copies return
        // early. worldTime comes from the player's own level, so wave and daytime timing follow
        // that level's clock.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_9236_().f_46443_) return;

        UUID uuid = player.m_20148_();
        long worldTime = player.m_9236_().m_46468_();

        if (activeHordePlayers.containsKey(uuid)) {
            // Daylight over the overworld, whose clock drives hordes, ends a horde that has lasted
            // into the night, before any further wave is spawned this tick.
            if (!player.f_8924_.m_129783_().m_46461_()) {
                // Marking a horde once it has seen night means a horde started in daylight, such
                // as by command, survives until the next night ends instead of ending at once.
                hordesInNight.add(uuid);
            } else if (hordesInNight.remove(uuid)) {
                activeHordePlayers.remove(uuid);
                player.m_213846_(Component.m_237113_("§aEl sol ha dispersado a la horda. Has sobrevivido... por ahora."));
                // Returning here also skips this tick's daytime spawn check.
                return;
            }

            // One wave every 60 ticks: at level 1, with 1 to 3 zombies per wave, that is up to 3
            // zombies every 3 seconds at 20 ticks per second.
            if (worldTime % 60 == 0) {
                // The containsKey check above guarantees an entry, so unboxing the stored level
                // cannot fail here.
                spawnHordeUnit(player, activeHordePlayers.get(uuid));
            }
        }

        // This runs whether or not a horde is active. During daylight, every 300 ticks there is a
        // 40% chance of a daytime group, but only if fewer than 12 zombies are within 45 blocks.
        if (player.m_9236_().m_46461_() && worldTime % 300 == 0) {
            int nearbyZombies = player.m_9236_().m_45976_(Zombie.class,
                    player.m_20191_().m_82400_(45.0)).size();

            if (nearbyZombies < 12 && rand.nextFloat() < 0.40f) {
                spawnDaytimeZombies(player);
            }
        }
    }

    // =========================================================================
    // 4. MÉTODOS DE GENERACIÓN (Asedios y Spawns)
    // =========================================================================
    private static void startHorde(ServerPlayer player, int difficultyLevel, boolean isHeavy) {
        // Storing the level and clearing the night mark makes a restart behave like a new horde:
        // it must see night again before daylight can end it.
        activeHordePlayers.put(player.m_20148_(), difficultyLevel);
        hordesInNight.remove(player.m_20148_());

        // Heavy hordes send a blood-moon title, give the player a 40-tick instance of the effect
        // nz_stop removes, and play a low-pitched sound. Normal ones send a skirmish title, a chat
        // alert and a different sound. No zombies spawn here; onPlayerTick spawns the first wave.
        if (isHeavy) {
            // --- FORMATO LUNA DE SANGRE (IA / MASIVO) ---
            player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_("§4§l¡LUNA DE SANGRE!")));
            player.m_213846_(Component.m_237113_("§4[CRITICAL ALERT] §cLa horda masiva está aquí. Protocolo de mutación Nekomata activado."));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12563_, SoundSource.MASTER, 1.0F, 0.5F);
        } else {
            // --- FORMATO ESCARAMUZA NORMAL (RUTINA) ---
            player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_("§e§l¡ESCARAMUZA!")));
            player.m_213846_(Component.m_237113_("§e[NSD Alert] §fActividad hostil detectada. Horda de reconocimiento aproximándose."));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12598_, SoundSource.MASTER, 1.0F, 0.5F);
        }
    }

    private static void spawnHordeUnit(ServerPlayer player, int difficultyLevel) {
        ServerLevel level = player.m_284548_();

        // Nivel 1: aparecen de 1 a 3 por oleada. Nivel >1: de 2 a 4.
        int base = difficultyLevel > 1 ? 2 : 1;
        // Varianza aleatoria en el tamaño de cada oleada
        int toSpawn = base + rand.nextInt(3);

        // A null from the entity factory skips only that zombie, so a wave can be smaller than
        // toSpawn.
        for (int i = 0; i < toSpawn; i++) {
            Zombie zombie = EntityType.f_20501_.m_20615_(level);
            if (zombie == null) continue;

            double angle = rand.nextDouble() * 2.0 * Math.PI;
            // Entre 20 y 35 bloques del jugador
            double distance = 20.0 + (rand.nextDouble() * 15.0);

            double x = player.m_20185_() + Math.cos(angle) * distance;
            double z = player.m_20189_() + Math.sin(angle) * distance;
            // The height comes from the MOTION_BLOCKING heightmap at the floored column, so the
            // zombie is placed on that column's surface whatever the player's own height. For
            // example, angle 0 and distance 20 put it 20 blocks along x at the player's z.
            double y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, (int) Math.floor(x), (int) Math.floor(z));

            zombie.m_7678_(x, y, z, rand.nextFloat() * 360f, 0);

            // Nivel 1: zombis normales. Nivel >1: reciben las mejoras de Luna de Sangre.
            if (difficultyLevel > 1) {
                // Level-1 waves skip this step entirely, so every level-1 zombie is a plain one.
                applyZombieStats(zombie, difficultyLevel);
            }

            // The player is passed to m_6710_ before the zombie is added to the level.
            zombie.m_6710_(player);
            level.m_7967_(zombie);
        }
    }

    // ==============================================================================
    // MEJORAS DE ZOMBI SEGÚN EL NIVEL DE DIFICULTAD
    // ==============================================================================
    private static void applyZombieStats(Zombie zombie, int difficultyLevel) {
        // Amplifiers scale with level and are capped, and every effect lasts 100000 ticks. At
        // level 6 the first effect gets 3 and the second 2. From level 8 the first stays at 4.
        zombie.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100000, Math.min(difficultyLevel / 2, 4)));
        zombie.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100000, Math.min(difficultyLevel / 3, 2)));
        zombie.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100000, 0));

        if (difficultyLevel >= 4) {
            int resLevel = Math.min((difficultyLevel - 4) / 6, 0);
            zombie.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100000, resLevel));

            // Level 4 gives 20 + 6 = 26 and level 10 gives 62. Current health is then set from the
            // new maximum, so the zombie starts full.
            float extraHP = (difficultyLevel - 3) * 6;
            zombie.m_21051_(Attributes.f_22276_).m_22100_(20.0f + extraHP);
            zombie.m_21153_(zombie.m_21233_());

            if (difficultyLevel >= 12) {
                zombie.m_21051_(Attributes.f_22278_).m_22100_(1.0);
                zombie.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 100000, 2));
            } else {
                // Below level 12 the value rises by 0.04 per level from 0.1: level 4 gives 0.26
                // and level 11 gives 0.54, so the 0.7 cap is never reached in this branch.
                double knockbackRes = Math.min(0.1 + (difficultyLevel * 0.04), 0.7);
                zombie.m_21051_(Attributes.f_22278_).m_22100_(knockbackRes);
            }

            // Armor material steps up at levels 7, 11 and 15. Each later check overwrites the one
            // before, so the thresholds must stay in ascending order.
            Item material = Items.f_42465_;
            if (difficultyLevel >= 7) material = Items.f_42469_;
            if (difficultyLevel >= 11) material = Items.f_42473_;
            if (difficultyLevel >= 15) material = Items.f_42481_;

            zombie.m_8061_(EquipmentSlot.CHEST, new ItemStack(material));
            zombie.m_8061_(EquipmentSlot.LEGS, new ItemStack(material));
            zombie.m_8061_(EquipmentSlot.FEET, new ItemStack(material));

            // ¡GARANTIZADO: NO HAY DROPS DE ARMADURA!
            zombie.m_21409_(EquipmentSlot.CHEST, 0.0f);
            zombie.m_21409_(EquipmentSlot.LEGS, 0.0f);
            zombie.m_21409_(EquipmentSlot.FEET, 0.0f);
        }

        // Half of the upgraded zombies get a weapon, and tier widens the pool. Level 2 picks only
        // the first item, level 6 any of the first three, and level 12 or higher any of the five.
        if (rand.nextFloat() < 0.5f) {
            Item[] arsenal = {
                    Items.f_42428_, Items.f_42383_,
                    Items.f_42386_, Items.f_42388_,
                    Items.f_42396_
            };
            int tier = Math.min(difficultyLevel / 3, arsenal.length - 1);
            zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(arsenal[rand.nextInt(tier + 1)]));
            zombie.m_21409_(EquipmentSlot.MAINHAND, 0.0f); // Tampoco soltamos armas
        }
        // Every upgraded zombie gets ZombieBreakBlockGoal at priority 1, with its difficulty level
        // passed on.
        zombie.f_21345_.m_25352_(1, new ZombieBreakBlockGoal(zombie, difficultyLevel));
    }

    /**
     * Uses the same placement as horde waves, but with 1 to 6 zombies, 25 to 40 blocks out, and no
     * upgrades.
     */
    private static void spawnDaytimeZombies(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        int toSpawn = 1 + rand.nextInt(6);

        for (int i = 0; i < toSpawn; i++) {
            Zombie zombie = EntityType.f_20501_.m_20615_(level);
            if (zombie == null) continue;

            double angle = rand.nextDouble() * 2.0 * Math.PI;
            double distance = 25.0 + (rand.nextDouble() * 15.0);

            double x = player.m_20185_() + Math.cos(angle) * distance;
            double z = player.m_20189_() + Math.sin(angle) * distance;
            double y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, (int) Math.floor(x), (int) Math.floor(z));

            zombie.m_7678_(x, y, z, rand.nextFloat() * 360f, 0);
            zombie.m_6710_(player);
            level.m_7967_(zombie);
        }
    }
}
