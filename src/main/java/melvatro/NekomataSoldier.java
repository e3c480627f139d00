/*
 * A ranged mob that hunts zombies and wears one of three synced skins. The server picks the skin
 * at random unless one was restored from saved data. Loading sets skinLoaded and onAddedToWorld
 * checks it before drawing a new skin, so a saved skin survives as long as loading happens before
 * the entity joins the level. Each time it joins on the server it is handed the looked-up gun, or
 * a fallback vanilla item. RangedAttackGoal calls m_6504_, which refills ammo, rolls for a hit and
 * plays two sounds. NekomataSoldierRenderer reads the skin value to choose the texture.
 */
package melvatro;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class NekomataSoldier extends PathfinderMob implements RangedAttackMob {

    // Variable de sincronización para que el skin sea el mismo en todos los clientes
    public static final EntityDataAccessor<Integer> SKIN_VARIANT = 
            SynchedEntityData.m_135353_(NekomataSoldier.class, EntityDataSerializers.f_135028_);
    // Set when the skin comes from saved data, so that joining the level again keeps it.
    private boolean skinLoaded;

    public NekomataSoldier(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SKIN_VARIANT, 1); // Por defecto el skin 1
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        if (!this.m_9236_().f_46443_) { // Solo en el servidor
            // Example: when the draw below gives 3, the renderer loads soldier_3.png. A soldier
            // reloaded with a saved Skin skips the draw and keeps its number.
            if (!this.skinLoaded) {
                int randomSkin = 1 + this.f_19796_.m_188503_(3); // Sorteo entre 1, 2 y 3
                this.f_19804_.m_135381_(SKIN_VARIANT, randomSkin);
            }

            Item gunItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("tacz", "modern_kinetic_gun"));
            // When the gun lookup fails, a vanilla item goes into the main hand instead, so the
            // hand is replaced on every join either way.
            if (gunItem != null) {
                ItemStack taczGun = new ItemStack(gunItem);
                CompoundTag tag = taczGun.m_41784_();
                tag.m_128359_("GunId", "tacz:m4a1");
                
                this.m_8061_(EquipmentSlot.MAINHAND, taczGun);
            } else {
                this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42717_));
            }
            this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The skin is saved under "Skin", the key that m_7378_ checks for before trusting it.
        tag.m_128405_("Skin", this.f_19804_.m_135370_(SKIN_VARIANT));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Data without a Skin key leaves skinLoaded false, so onAddedToWorld draws a fresh skin.
        if (tag.m_128441_("Skin")) {
            this.f_19804_.m_135381_(SKIN_VARIANT, tag.m_128451_("Skin"));
            this.skinLoaded = true;
        }
    }

    @Override
    protected void m_5907_() { }

    public static AttributeSupplier.Builder createAttributes() {
        // Health and the next two values match the ally's, and a fourth attribute is added at 50.
        return PathfinderMob.m_21552_()
            .m_22268_(Attributes.f_22276_, 100.0) // 50 Corazones
            .m_22268_(Attributes.f_22284_, 10.0) 
            .m_22268_(Attributes.f_22279_, 0.3)
            .m_22268_(Attributes.f_22277_, 50.0);
    }

    @Override
    protected void m_8099_() {
        // Flees zombies within 4 blocks, moving at 1.0 and at 1.2 when the zombie is close.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Zombie.class, 4.0F, 1.0, 1.2));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Shoots at most every 20 ticks at targets within 25 blocks.
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0, 20, 25.0F));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // After anything that hurt it, the soldier targets the nearest zombie in sight.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Zombie.class, true));
    }

    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // 1. Recarga mágica de TACZ
        ItemStack stack = this.m_21205_();
        if (stack.m_41720_().toString().contains("kinetic_gun")) {
            // Refilling to 30 before each shot keeps a held kinetic gun from emptying. The
            // fallback vanilla item fails the name check and is left alone.
            stack.m_41784_().m_128405_("CurrentAmmoCount", 30);
        }

        // 2. Daño con 90% de acierto
        if (this.f_19796_.m_188501_() < 0.9F) {
            // A hit deals 15, three more than the ally's 12, and distanceFactor is unused.
            target.m_6469_(this.m_269291_().m_269333_(this), 15.0F);
        }

        // 3. Efectos de sonido
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 
            SoundEvents.f_11913_, this.m_5720_(), 1.0F, 2.0F);
        // Both sounds use the soldier's own source from m_5720_, whereas the ally fixes HOSTILE.
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 
            SoundEvents.f_12058_, this.m_5720_(), 0.8F, 2.0F);
    }

}
