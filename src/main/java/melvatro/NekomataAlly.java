/*
 * A tamable companion mob that fights with a ranged attack and has a three-way mode held in a
 * synced integer, which its owner cycles by interacting with the main hand. The mode gates the
 * goals: following the owner can start only in mode 0 and wandering only in mode 2, so in mode 1
 * neither can start. The mode is saved and reloaded with the entity. On the server, each time the
 * ally joins a level it is handed the looked-up gun. RangedAttackGoal drives m_6504_, which tops
 * up the gun's ammo tag, rolls for a hit and plays the shot sounds.
 */
package melvatro;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NekomataAlly extends TamableAnimal implements RangedAttackMob {

    // Estados: 0 = Seguir, 1 = Quieto, 2 = Patrullar libre
    private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(NekomataAlly.class, EntityDataSerializers.f_135028_);

    public NekomataAlly(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The mode starts at 0, so a new ally follows its owner until told otherwise.
        this.f_19804_.m_135372_(STATE, 0);
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Equipment is set only on the server. The stack is rebuilt and re-equipped every time the
        // ally is added to a level, replacing whatever it held.
        if (!this.m_9236_().f_46443_) {
            Item gunItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("tacz", "modern_kinetic_gun"));
            if (gunItem != null) {
                ItemStack taczGun = new ItemStack(gunItem);
                taczGun.m_41784_().m_128359_("GunId", "tacz:m4a1");
                this.m_8061_(EquipmentSlot.MAINHAND, taczGun);
                this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
            }
        }
    }

    @Override
    protected void m_5907_() { }

    @NotNull
    @Override
    public InteractionResult m_6071_(@NotNull Player player, @NotNull InteractionHand hand) {
        // The mode cycles only when three conditions hold: the m_21830_ check passes for this
        // player, the code is on the server, and the hand is the main hand. Any other interaction
        // falls through to the parent handling.
        if (this.m_21830_(player) && !this.m_9236_().f_46443_ && hand == InteractionHand.MAIN_HAND) {
            // Example: from mode 2 the next value is (2 + 1) % 3 = 0, so repeated clicks go 0, 1,
            // 2, 0.
            int state = (this.f_19804_.m_135370_(STATE) + 1) % 3;
            this.f_19804_.m_135381_(STATE, state);

            // The message is chosen from the new value, so it describes the mode just entered.
            String msg = switch (state) {
                case 0 -> "§aSiguiendo al Comandante.";
                case 1 -> "§6Manteniendo posición.";
                default -> "§ePatrullaje libre activado.";
            };
            player.m_213846_(Component.m_237113_("§8[§dNSD Ally§8] " + msg));
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        // The "State" key must match the one m_7378_ reads back.
        tag.m_128405_("State", this.f_19804_.m_135370_(STATE));
    }

    /**
     * A missing key reads as 0, so an ally from older data follows.
     */
    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(STATE, tag.m_128451_("State"));
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(@NotNull ServerLevel serverLevel, @NotNull AgeableMob ageableMob) {
        // Returning null means no offspring is produced.
        return null;
    }

    @Override
    protected void m_8099_() {
        // When goals compete for the same controls, lower numbers win, so the ranged attack at 2
        // outranks following and wandering.
        this.f_21345_.m_25352_(1, new FloatGoal(this));

        // Fires at most once every 15 ticks at targets within 25 blocks, which is quicker than the
        // soldier's 20-tick interval.
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0, 15, 25.0F));
        // Starts when the owner is more than 5 blocks away and stops within 2. The override adds
        // the mode-0 check each time the goal tries to start.
        this.f_21345_.m_25352_(3, new FollowOwnerGoal(this, 1.2, 5.0F, 2.0F, false) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && NekomataAlly.this.f_19804_.m_135370_(STATE) == 0;
            }
        });
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0) {
            @Override
            public boolean m_8036_() {
                // Wandering is allowed only in mode 2, which is why mode 1 has no movement goal of
                // its own.
                return super.m_8036_() && NekomataAlly.this.f_19804_.m_135370_(STATE) == 2;
            }
        });

        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        // Targets are taken in this order: whatever hurt the owner, then whatever hurt the ally,
        // then the nearest zombie, which must be in sight (the true argument).
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Zombie.class, true));
    }

    @Override
    public void m_6504_(@NotNull LivingEntity target, float distanceFactor) {
        ItemStack itemstack = this.m_21205_();
        // Resetting the ammo to 30 before every shot means a held kinetic gun never runs dry. Any
        // other held item is left untouched.
        if (itemstack.m_41720_().toString().contains("kinetic_gun")) {
            itemstack.m_41784_().m_128405_("CurrentAmmoCount", 30);
        }
        if (this.f_19796_.m_188501_() < 0.95F) { // 95% de precisión de élite
            // A hit deals a flat 12, because distanceFactor is ignored. On a miss no damage is
            // dealt, but both sounds below still play.
            target.m_6469_(this.m_269291_().m_269333_(this), 12.0F); // Menor daño base que el soldado
        }
        // With a null player argument, the sound plays for everyone nearby, including the owner.
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.0F, 2.0F);
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12058_, SoundSource.HOSTILE, 0.8F, 2.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built on the monster base attributes. MelvaTro's attribute event completes and registers
        // the result, so changes here apply to the attribute map of every ally.
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 100.0) // Vida: 50 Corazones
            .m_22268_(Attributes.f_22284_, 10.0)
            .m_22268_(Attributes.f_22279_, 0.3);
    }
}
