// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final RandomSource random = RandomSource.m_216327_();
    private ItemStack mainHandItem = ItemStack.f_41583_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        Objects.requireNonNull(DefaultAttributes.m_22297_(type), () -> "No attributes for entity type " + type);
    }

    public RandomSource m_217043_() {
        return random;
    }

    /**
     * Replaces any existing instance and always returns true, unlike Minecraft, which checks the
     * entity can be affected and merges with a stronger or longer instance.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        activeEffects.put(effect.m_19544_(), effect);
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public ItemStack m_21205_() {
        return mainHandItem;
    }

    /**
     * The hand is ignored and every stack goes into the single main-hand slot.
     */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        this.mainHandItem = stack;
    }

    /**
     * Always removes one item and plays no sound; Minecraft skips the shrink for players in
     * creative mode.
     */
    public ItemStack m_5584_(Level level, ItemStack food) {
        if (!level.f_46443_) {
            food.m_41720_().m_41473_().m_38749_().forEach(effect -> {
                if (random.m_188501_() < effect.getRight()) {
                    m_7292_(effect.getLeft().get());
                }
            });
        }
        food.m_41774_(1);
        return food;
    }

    /**
     * Marks the entity removed at once, while Minecraft only removes it after the death animation.
     */
    public void m_6667_(DamageSource source) {
        if (!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            m_142687_(RemovalReason.KILLED);
        }
    }
}
