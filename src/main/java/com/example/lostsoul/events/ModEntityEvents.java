/*
 * Adds a chance-based drop of the lostsoul piece_monster_soul item when an Enemy dies with a
 * Player as the source's m_7639_ entity. onEntityDeath filters by entity type and killer.
 * handleMonsterDrop then rolls the chance, scaled by the killer's Looting level, and the stack
 * size, both from the dying entity's own random source.
 */
package com.example.lostsoul.events;

import com.example.lostsoul.LostSoul;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 实体事件处理类
 */
@Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEntityEvents {
    
    // 基础掉落率 (25%)
    private static final float BASE_DROP_CHANCE = 0.25f;
    
    // 抢夺每级增加的掉落率 (10%)
    private static final float LOOTING_BONUS = 0.1f;
    
    // 最小掉落数量
    private static final int MIN_DROP_COUNT = 1;
    
    // 最大掉落数量
    private static final int MAX_DROP_COUNT = 3;
    
    /**
     * 监听实体死亡事件，击杀怪物时掉落 Monster Soul
     */
    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        
        // 检查是否是怪物
        if (!(entity instanceof Enemy)) {
            return;
        }
        
        // 检查伤害源是否是玩家
        DamageSource source = event.getSource();
        // Deaths without a Player from m_7639_ give no drop, and the pattern binding means
        // handleMonsterDrop always gets a non-null killer from here.
        if (source.m_7639_() instanceof Player player) {
            handleMonsterDrop(entity, player);
        }
    }
    
    /**
     * 处理怪物掉落
     */
    private static void handleMonsterDrop(LivingEntity entity, Player killer) {
        // 获取抢夺附魔等级
        int lootingLevel = 0;
        if (killer != null) {
            // With Looting III the chance is 0.25 + 0.1 × 3 = 0.55; without Looting it stays 0.25.
            lootingLevel = EnchantmentHelper.m_44836_(Enchantments.f_44982_, killer);
        }
        
        // 计算实际掉落率（基础25% + 每级抢夺加成10%）
        float actualChance = BASE_DROP_CHANCE + (LOOTING_BONUS * lootingLevel);
        
        // 检查是否掉落
        if (entity.m_217043_().m_188501_() < actualChance) {
            // 从注册表中获取 piece_monster_soul
            Item soulPiece = ForgeRegistries.ITEMS.getValue(LostSoul.asResource("piece_monster_soul"));
            
            // A null registry result skips the drop. The random bound is MAX_DROP_COUNT -
            // MIN_DROP_COUNT + 1 = 3 and the result is offset by MIN_DROP_COUNT, so changing
            // either constant moves the whole count range.
            if (soulPiece != null) {
                // 计算掉落数量（1-3个随机）
                int dropCount = MIN_DROP_COUNT + entity.m_217043_().m_188503_(
                    MAX_DROP_COUNT - MIN_DROP_COUNT + 1
                );
                
                // 创建并掉落物品
                ItemStack dropStack = new ItemStack(soulPiece, dropCount);
                entity.m_5552_(dropStack, 0.5f);
            }
        }
    }
}
