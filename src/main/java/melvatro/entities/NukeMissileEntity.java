/*
 * Models a launchable missile whose state is two persistent flags, "Armed" and "Launched", plus a
 * target block. Interacting with it opens an arming menu or, once armed, a coordinates menu. After
 * triggerLaunch sets "Launched", each call to m_8119_ counts through a launch delay, then steers
 * toward the target until the missile is horizontally over it or climbs above Y 220. Detonation on
 * the server explodes at the target, leaves a radiation cloud, turns a 30-block disc of surface
 * blocks radioactive, gives radiation to nearby living entities, and removes the missile. The
 * flags and target are copied to and from the saved tag.
 */
package melvatro.entities;

import java.util.List;

import melvatro.init.BlockInit;
import melvatro.init.ModEffects;
import melvatro.world.inventory.NukeArmingMenu;
import melvatro.world.inventory.NukeMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class NukeMissileEntity extends Entity {
    /**
     * Null until setTarget or a saved "Target" tag supplies it; while null, the missile climbs
     * straight up until the height limit.
     */
    private BlockPos targetPos;
    /**
     * Counts calls to m_8119_ made after launch. It is not written to the saved tag, so a reloaded
     * missile runs the launch delay again.
     */
    private int flightTimer = 0;
    /**
     * Movement starts on the call where flightTimer reaches 100; every earlier call after launch
     * only shows ignition.
     */
    private static final int LAUNCH_DELAY = 100;

    public NukeMissileEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public void setTarget(BlockPos pos) {
        // Una Y de Integer.MIN_VALUE indica que se debe usar la superficie del terreno
        if (pos.m_123342_() == Integer.MIN_VALUE && this.m_9236_() != null) {
            // Example: pos (10, Integer.MIN_VALUE, -5) with a WORLD_SURFACE height of 64 gives a
            // target of (10, 65, -5); any other Y is used unchanged.
            int groundY = this.m_9236_().m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
            this.targetPos = new BlockPos(pos.m_123341_(), groundY + 1, pos.m_123343_());
        } else {
            this.targetPos = pos;
        }
    }

    /**
     * Only sets the flag; counting in m_8119_ begins on its next call, and the flag survives
     * saving through the tag methods below.
     */
    public void triggerLaunch() {
        this.getPersistentData().m_128379_("Launched", true);
    }

    @Override public boolean m_5829_() { return true; }
    @Override public boolean m_6087_() { return true; }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Menus open only for the main hand and only where f_46443_ is false, the same side that
        // detonates; other cases return PASS.
        if (!player.m_9236_().f_46443_ && hand == InteractionHand.MAIN_HAND) {
            boolean armed = this.getPersistentData().m_128471_("Armed");

            // The arming menu gets this missile's block position, while the coordinates menu below
            // gets the player's position.
            if (!armed) {
                player.m_5893_(new SimpleMenuProvider(
                        (id, inv, p) -> new NukeArmingMenu(id, inv, this.m_20183_()),
                        Component.m_237113_("§cArmado de Misil NW-01")
                ));
            } else {
                player.m_5893_(new SimpleMenuProvider(
                        (id, inv, p) -> new NukeMenu(id, inv, player.m_20183_()),
                        Component.m_237113_("§cCoordenadas de Impacto")
                ));
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Estado de espera
        if (!this.getPersistentData().m_128471_("Launched")) return;

        flightTimer++;

        // Ignición visual
        if (flightTimer < LAUNCH_DELAY) {
            if (this.m_9236_().f_46443_) {
                this.m_9236_().m_7106_(ParticleTypes.f_123777_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0.1, 0);
            }
            return;
        }

        // Guiado vertical y horizontal
        if (targetPos != null) {
            double tx = targetPos.m_123341_() + 0.5;
            double tz = targetPos.m_123343_() + 0.5;
            // The aim point is the horizontal centre of the target block, one block above its Y.
            double ty = targetPos.m_123342_() + 1;

            double dx = tx - this.m_20185_();
            double dz = tz - this.m_20189_();
            double dy = ty - this.m_20186_();

            // Example: missile at (0, 70, 0), target (30, 64, 40) gives tx 30.5 and tz 40.5, a
            // horizontal distance of about 50.7 and a unit direction of about (0.602, 0.799). The
            // step is then about (0.511, 0.35, 0.679), since dy = 65 - 70 is negative.
            double horizontalDist = Math.sqrt(dx * dx + dz * dz);

            // Detonation depends only on horizontal distance. Vertical force is always positive,
            // so the missile never descends and detonates at whatever height it reached once
            // within 0.5 blocks, while the explosion itself is placed at the target block.
            if (horizontalDist > 0.5) {
                dx /= horizontalDist;
                dz /= horizontalDist;

                double speed = 0.85; // Velocidad constante

                // Impulso vertical: mayor si el objetivo está por encima
                double verticalForce = 0.35 + (dy > 0 ? 0.15 : 0);
                this.m_20334_(dx * speed, verticalForce, dz * speed);
            } else {
                // Sobre el objetivo: detonación
                if (!this.m_9236_().f_46443_) {
                    detonarMisil(targetPos);
                }
                return;
            }
        } else {
            // Guiado de emergencia hacia arriba
            this.m_20334_(0, 0.7, 0);
        }

        // Mover la entidad
        this.m_6478_(MoverType.SELF, this.m_20184_());

        // Humo y fuego propulsor durante el vuelo
        if (this.m_9236_().f_46443_) {
            // Fuego
            this.m_9236_().m_7106_(ParticleTypes.f_123745_, this.m_20185_(), this.m_20186_() - 0.5, this.m_20189_(), 0, -0.15, 0);
            // Humo
            this.m_9236_().m_7106_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() - 0.4, this.m_20189_(), 0, -0.08, 0);
        }

        // Seguridad si supera el límite del cielo
        if (!this.m_9236_().f_46443_ && this.m_20186_() > 220) {
            // Without a target, the missile explodes at its own current block.
            BlockPos fallback = targetPos != null ? targetPos : this.m_20183_();
            detonarMisil(fallback);
        }
    }

    /**
     * The explosion uses power 60 at the block's corner coordinates, not the missile's position;
     * the side check then splits the follow-up work, and m_146870_ runs on both paths.
     */
    private void detonarMisil(BlockPos pos) {
        this.m_9236_().m_255391_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 60.0f, true, Level.ExplosionInteraction.TNT);

        if (this.m_9236_().f_46443_) {
            spawnNuclearMushroom(this.m_9236_(), pos); // Solo dibuja hongo en cliente
        } else {
            spawnRadiationCloud(this.m_9236_(), pos);
            generarBloquesRadiactivos(pos);
            aplicarEfectosEntidades(pos);
        }

        this.m_146870_();
    }

    private void spawnRadiationCloud(Level level, BlockPos pos) {
        AreaEffectCloud cloud = new AreaEffectCloud(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        // The cloud carries a 200-tick, amplifier 0 radiation instance and uses colour 0x7FFF00,
        // the same value RadiationEffect passes to its super constructor.
        cloud.m_19734_(6000);
        cloud.m_19712_(16f);
        cloud.m_19716_(new MobEffectInstance(ModEffects.RADIATION.get(), 200, 0));
        cloud.m_19724_(ParticleTypes.f_123777_);
        cloud.m_19714_(0x7FFF00);
        level.m_7967_(cloud);
    }

    /**
     * Only x and z are offset from center; each column's height comes from the heightmap, so the
     * center's Y plays no part.
     */
    private void generarBloquesRadiactivos(BlockPos center) {
        int radio = 30;
        for (int x = -radio; x <= radio; x++) {
            for (int z = -radio; z <= radio; z++) {
                // Keeps columns inside a circle of radius 30: (20, 22) passes with 884 <= 900, and
                // (21, 22) fails with 925.
                if (x*x + z*z <= radio*radio) {
                    BlockPos areaPos = center.m_7918_(x, 0, z);
                    // The block one below the WORLD_SURFACE heightmap position is taken as the
                    // column's top block.
                    BlockPos surfacePos = this.m_9236_().m_5452_(Heightmap.Types.WORLD_SURFACE, areaPos).m_7495_();
                    // Air is skipped, and so is any block whose m_60800_ value is negative.
                    if (!this.m_9236_().m_8055_(surfacePos).m_60795_() && this.m_9236_().m_8055_(surfacePos).m_60800_(this.m_9236_(), surfacePos) >= 0.0f) {
                        this.m_9236_().m_46597_(surfacePos, BlockInit.RADIOACTIVE_BLOCK.get().m_49966_());
                        // Each converted column has its own 20% chance, from the entity's random
                        // source, to also convert the block beneath.
                        if (this.f_19796_.m_188501_() < 0.2f) {
                            this.m_9236_().m_46597_(surfacePos.m_7495_(), BlockInit.RADIOACTIVE_BLOCK.get().m_49966_());
                        }
                    }
                }
            }
        }
    }

    private void aplicarEfectosEntidades(BlockPos center) {
        // The box is the center block grown by 30 on every side, a 61-block cube, so its corners
        // reach beyond the 30-block disc used for blocks.
        AABB radioAccion = new AABB(center).m_82400_(30.0);
        List<LivingEntity> victimas = this.m_9236_().m_45976_(LivingEntity.class, radioAccion);
        for (LivingEntity victima : victimas) {
            // With RadiationEffect, amplifier 1 means 2 damage on each duration divisible by 20,
            // about 60 hits over 1200 ticks; the second effect lasts 400 ticks.
            victima.m_7292_(new MobEffectInstance(ModEffects.RADIATION.get(), 20 * 60, 1));
            victima.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 20 * 20, 1));
        }
    }

    /**
     * Draws a ring column 40 blocks tall and a cap above it using particles only; it returns at
     * once unless f_46443_ is true.
     */
    private void spawnNuclearMushroom(Level level, BlockPos pos) {
        if (!level.f_46443_) return;

        // Columna de humo y fuego
        for (int y = 0; y < 40; y++) {
            for (int i = 0; i < 20; i++) {
                // Each layer spreads 20 points evenly around a circle of radius 1.5, and the
                // lowest 10 layers add a second particle type.
                double angle = i * 2 * Math.PI / 20;
                double x = pos.m_123341_() + Math.cos(angle) * 1.5;
                double z = pos.m_123343_() + Math.sin(angle) * 1.5;
                level.m_7106_(ParticleTypes.f_123755_, x, pos.m_123342_() + y, z, 0, 0.1, 0);
                if (y < 10) {
                    level.m_7106_(ParticleTypes.f_123744_, x, pos.m_123342_() + y, z, 0, 0.05, 0);
                }
            }
        }

        // Sombrero explosivo
        int radiusCap = 15;
        for (int x = -radiusCap; x <= radiusCap; x++) {
            for (int y = 0; y <= 8; y++) {
                for (int z = -radiusCap; z <= radiusCap; z++) {
                    double distance = Math.sqrt(x*x + z*z);
                    // The cap spans heights 40 to 48 above pos and narrows by half a block per
                    // layer: layer 0 takes distances under 15, layer 8 under 11. Each point is
                    // drawn with a 30% chance.
                    if (distance < radiusCap - (y * 0.5)) {
                        double pX = pos.m_123341_() + x;
                        double pY = pos.m_123342_() + 40 + y;
                        double pZ = pos.m_123343_() + z;

                        if (level.f_46441_.m_188501_() < 0.3f) {
                            level.m_7106_(ParticleTypes.f_123777_, pX, pY, pZ, 0, 0.02, 0);
                            level.m_7106_(ParticleTypes.f_123765_, pX, pY, pZ, 0, 0.01, 0);
                        }
                    }
                }
            }
        }
    }

    @Override protected void m_8097_() {}

    @Override
    protected void m_7378_(@NotNull CompoundTag nbt) {
        // Absent flags read as false, and a missing "Target" key leaves targetPos as it was.
        this.getPersistentData().m_128379_("Launched", nbt.m_128471_("Launched"));
        this.getPersistentData().m_128379_("Armed", nbt.m_128471_("Armed"));
        if (nbt.m_128441_("Target")) this.targetPos = NbtUtils.m_129239_(nbt.m_128469_("Target"));
    }

    @Override
    protected void m_7380_(@NotNull CompoundTag nbt) {
        // Target is written only when set, so a missile saved without one reloads with targetPos
        // null.
        nbt.m_128379_("Launched", this.getPersistentData().m_128471_("Launched"));
        nbt.m_128379_("Armed", this.getPersistentData().m_128471_("Armed"));
        if (targetPos != null) nbt.m_128365_("Target", NbtUtils.m_129224_(targetPos));
    }

    /**
     * Forge's NetworkHooks builds the spawn packet for this entity.
     */
    @Override @NotNull public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }
}
