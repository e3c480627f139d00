/*
 * Adds zombie behaviour through Forge events that share no state; each handler works only on the
 * event and entities it is given. A projectile joining the level with a player as its m_19749_
 * passes that player to m_6710_ on every zombie within 50. A zombie hurting a player rolls for
 * infection and bleeding, and finishing either of two items removes infection. Each zombie tick
 * may put out fire, boost a stacked zombie upward and strike nearby superbwarfare entities, and
 * every 20 game ticks a bleeding player draws in zombies within 48.
 */
package melvatro;

import java.util.List;

import melvatro.init.ModEffects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "melvatro")
public class ZombieAIHandler {

    // --- INFECCIÓN Y SANGRADO ---

    @SubscribeEvent
    public static void onProjectileFired(EntityJoinLevelEvent event) {
        // Every joining entity passes through here, so only projectiles whose m_19749_ is a Player
        // go on. The box grows by the radius on each side, making it about 101 blocks across.
        if (event.getEntity() instanceof Projectile projectile) {
            if (projectile.m_19749_() instanceof Player player) {
                double hearingRadius = 50.0D;
                AABB searchBox = player.m_20191_().m_82400_(hearingRadius);
                List<Zombie> nearbyZombies = player.m_9236_().m_45976_(Zombie.class, searchBox);

                for (Zombie zombie : nearbyZombies) {
                    zombie.m_6710_(player);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onZombieHit(LivingHurtEvent event) {
        // Only hits whose m_7639_ is a Zombie and whose victim is a Player count; any other
        // attacker or victim leaves the event untouched.
        if (event.getSource().m_7639_() instanceof Zombie && event.getEntity() instanceof Player player) {

            float healthPercent = player.m_21223_() / player.m_21233_();

            // INFECCIÓN: Probabilidad mínima y constante
            if (player.m_217043_().m_188501_() < 0.01f) {
                player.m_7292_(new MobEffectInstance(ModEffects.INFECTED.get(), 24000));
                player.m_213846_(Component.m_237113_("§cHas sido infectado..."));
            }

            // SANGRADO: depende de si la vida está por debajo del 50%
            // Nivel 0 (I) si la vida es >= 50%
            // Nivel 1 (II) si la vida es < 50%
            int bleedSeverity = (healthPercent < 0.5f) ? 1 : 0;

            // La probabilidad del 15% inicial se mantiene; subimos a 40% si baja del 50%
            float bleedChance = (healthPercent < 0.5f) ? 0.40f : 0.15f;

            // This roll is separate from the infection roll, so one hit can apply both effects and
            // send both messages.
            if (player.m_217043_().m_188501_() < bleedChance) {
                player.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 400, bleedSeverity));
                player.m_213846_(Component.m_237113_("§4¡Un desgarre profundo! Estás perdiendo sangre..."));
            }
        }
    }

    @SubscribeEvent
    public static void onEatApple(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player player) {
            ItemStack item = event.getItem();
            // Either of the two items checked here clears INFECTED and leaves BLEEDING as it is;
            // the message only shows if the player was infected.
            if (item.m_150930_(Items.f_42436_) || item.m_150930_(Items.f_42437_)) {
                if (player.m_21023_(ModEffects.INFECTED.get())) {
                    player.m_21195_(ModEffects.INFECTED.get());
                    player.m_213846_(Component.m_237113_("§aLa infección ha sido neutralizada."));
                }
            }
        }
    }

    // --- IA DE COMBATE Y HORDAS ---

    @SubscribeEvent
    public static void onZombieTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Zombie zombie && !zombie.m_9236_().f_46443_) {

            // Apagar a los zombies que arden bajo el sol fuera de la lava
            if (zombie.m_9236_().m_46461_() && zombie.m_9236_().m_45527_(zombie.m_20183_()) && zombie.m_20094_() > 0 && !zombie.m_20077_()) {
                zombie.m_20095_();
            }

            // The stacking boost needs a target more than 1.2 above the zombie and f_19862_ set.
            // The 1.5 search box includes this zombie itself, so two other zombies must be close.
            // Only the vertical motion becomes 0.25; horizontal motion is kept.
            if (zombie.m_5448_() != null && zombie.m_5448_().m_20186_() > zombie.m_20186_() + 1.2 && zombie.f_19862_) {
                List<Zombie> stack = zombie.m_9236_().m_45976_(Zombie.class, zombie.m_20191_().m_82400_(1.5D));
                if (stack.size() >= 3) {
                    Vec3 motion = zombie.m_20184_();
                    zombie.m_20334_(motion.f_82479_, 0.25, motion.f_82481_);
                }
            }

            // --- DETECCIÓN ROBUSTA SUPERB WARFARE ---
            List<Entity> vehicles = zombie.m_9236_().m_6249_(zombie, zombie.m_20191_().m_82400_(0.8D),
                    entity -> {
                        // Matching goes by registry namespace: either exactly superbwarfare or any
                        // namespace containing sbw. Types with no key, and projectiles from those
                        // namespaces, are left out.
                        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
                        if (key == null) return false;

                        String namespace = key.m_135827_();
                        boolean isSBW = namespace.equals("superbwarfare") || namespace.contains("sbw");

                        return isSBW && !(entity instanceof Projectile);
                    });

            // f_19797_ is this zombie's own counter, so each zombie strikes on its own 20-tick
            // rhythm. Every matching entity it touches takes 25 damage, with its own swing and
            // sound.
            if (!vehicles.isEmpty() && zombie.f_19797_ % 20 == 0) {
                for (Entity vehicle : vehicles) {
                    zombie.m_6674_(InteractionHand.MAIN_HAND);

                    float structuralDamage = 25.0F;
                    vehicle.m_6469_(zombie.m_269291_().m_269333_(zombie), structuralDamage);

                    zombie.m_9236_().m_5594_(null, zombie.m_20183_(),
                            SoundEvents.f_12058_, SoundSource.HOSTILE, 1.2F, 0.4F);
                }
            }
        }
    }
    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingTickEvent event) {
        // Unlike the zombie handler, this gate uses the level's game time, so all players are
        // checked on the same tick, once every 20.
        if (event.getEntity().m_9236_().f_46443_ || event.getEntity().m_9236_().m_46467_() % 20 != 0) return;

        if (event.getEntity() instanceof Player player) {
            // DETECCIÓN DE JUGADOR SANGRANDO
            if (player.m_21023_(ModEffects.BLEEDING.get())) {
                // Atraer zombies (radio de 48 bloques aprox)
                List<Zombie> nearbyZombies = player.m_9236_().m_45976_(Zombie.class, player.m_20191_().m_82400_(48.0D));
                for (Zombie zombie : nearbyZombies) {
                    // Zombies whose m_5448_ is already this player are left alone. Each other
                    // zombie is retargeted and has a 10% chance of one particle two blocks above
                    // it.
                    if (zombie.m_5448_() == null || zombie.m_5448_() != player) {
                        zombie.m_6710_(player);
                        // Efecto de partículas sobre el zombie
                        if (player.m_217043_().m_188501_() < 0.1f) {
                            ((ServerLevel)player.m_9236_()).m_8767_(ParticleTypes.f_123792_, zombie.m_20185_(), zombie.m_20186_()+2, zombie.m_20189_(), 1, 0.2, 0.2, 0.2, 0.02);
                        }
                    }
                }
            }
        }
    }
}
