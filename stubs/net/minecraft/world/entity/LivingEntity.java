// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.get(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for entity type " + type);
        attributes = supplier.createInstances();
        health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_).add(Attributes.f_22284_);
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).m_22135_(); }
    public void m_21153_(float value) { health = Math.max(0, Math.min(value, m_21233_())); }
    public boolean m_21224_() { return health <= 0; }
    public DamageSource m_21225_() { return lastDamageSource; }

    /** Posts the hurt event, then takes the health; at 0 the entity dies. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_21224_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        lastDamageSource = source;
        // The event amount is taken in full here, with no armor, resistance, absorption or hurt
        // cooldown as in the game.
        m_21153_(health - event.getAmount());
        // Dying here posts no Forge death event and removes a mob at once, while the game fires
        // that event and keeps the body for its death animation.
        if (m_21224_()) die();
        return true;
    }

    /** Host-internal: a dead mob leaves the level; a player stays, dead. */
    protected void die() { m_146870_(); }

    protected void m_5907_() {}

    /** As the game does, a weaker instance, or an equal one that would not last longer, leaves the running one. */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance running = effects.get(instance.m_19544_());
        if (running != null && (running.m_19564_() > instance.m_19564_()
                || running.m_19564_() == instance.m_19564_() && running.m_19557_() >= instance.m_19557_())) return false;
        effects.put(instance.m_19544_(), instance);
        if (running == null) {
            instance.m_19544_().modifiers.forEach((attribute, modifier) -> {
                AttributeInstance a = m_21051_(attribute);
                if (a != null) a.m_22125_(modifier);
            });
        }
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public boolean m_21195_(MobEffect effect) {
        if (effects.remove(effect) == null) return false;
        for (Map.Entry<Attribute, AttributeModifier> e : effect.modifiers.entrySet()) {
            AttributeInstance a = m_21051_(e.getKey());
            if (a != null) a.m_22120_(e.getValue().id());
        }
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    /**
     * Swinging the hand does nothing here, while in the game it starts the arm swing.
     */
    public void m_6674_(InteractionHand hand) {}

    /** The living tick event, each effect, then the block underfoot. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        for (MobEffectInstance effect : new ArrayList<>(effects.values())) {
            if (!effect.tick(this) && effects.get(effect.m_19544_()) == effect) m_21195_(effect.m_19544_());
        }
        if (m_213877_() || m_21224_()) return;
        // The block underfoot gets its step call every tick here, on the ground or not; the game
        // makes that call from movement, for an entity on the ground.
        var below = m_20183_().m_7495_();
        m_9236_().m_8055_(below).m_60734_().m_141947_(m_9236_(), below, m_9236_().m_8055_(below), this);
    }
}
