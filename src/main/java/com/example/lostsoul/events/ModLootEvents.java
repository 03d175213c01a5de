/*
 * Adds an extra loot pool holding lostsoul:determination_bottle to eleven listed vanilla chest
 * loot tables as they load. onLootTableLoad matches the loading table's name against
 * CHEST_LOOT_TABLES. addItemToLootTable then builds the pool and appends it, and getChanceForTable
 * picks the pool's chance from substrings of the table path. Tables not in the list are left
 * unchanged.
 */
package com.example.lostsoul.events;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 监听战利品表加载事件，向原版结构的箱子中添加determination bottle
 */
@Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModLootEvents {

    // 定义可以生成determination bottle的箱子列表（原版Minecraft战利品表）
    private static final ResourceLocation[] CHEST_LOOT_TABLES = {
        // 村庄建筑
        new ResourceLocation("minecraft", "chests/village/village_desert_house"),
        new ResourceLocation("minecraft", "chests/village/village_plains_house"),
        new ResourceLocation("minecraft", "chests/village/village_toolsmith"),
        
        // 沙漠神殿（地牢类）
        new ResourceLocation("minecraft", "chests/desert_pyramid"),
        
        // 丛林神庙（地牢类）
        new ResourceLocation("minecraft", "chests/jungle_temple"),

        new ResourceLocation("minecraft", "chests/woodland_mansion"),

        new ResourceLocation("minecraft", "chests/end_city_treasure"),

        new ResourceLocation("minecraft", "chests/nether_bridge"),

        new ResourceLocation("minecraft", "chests/stronghold_library"),

        new ResourceLocation("minecraft", "chests/abandoned_mineshaft"),

        new ResourceLocation("minecraft", "chests/pillager_outpost")
    };

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        // 检查当前加载的战利品表是否在我们的列表中
        for (ResourceLocation tableId : CHEST_LOOT_TABLES) {
            // The match compares the full ResourceLocation, namespace included, and break stops
            // after the first match, so a duplicate array entry adds no second pool.
            if (event.getName().equals(tableId)) {
                addItemToLootTable(event, tableId);
                break;
            }
        }
    }

    /**
     * Builds one pool whose roll count is drawn from 0 to 9, with a single random-chance condition
     * on the pool and one bottle entry whose count is fixed at 1 (a uniform range of 1 to 1). A
     * pool condition is checked once for the whole pool, so a pass adds one bottle per roll, up to
     * nine, and a fail adds none.
     */
    private static void addItemToLootTable(LootTableLoadEvent event, ResourceLocation tableId) {
        // 获取 determination bottle 物品
        Item determinationBottle = ForgeRegistries.ITEMS.getValue(
            new ResourceLocation("lostsoul", "determination_bottle")
        );

        // If the item lookup gives null, the table loads without the extra pool.
        if (determinationBottle == null) {
            return; // 如果物品未注册，直接返回
        }

        // 根据箱子类型设置不同的掉落概率
        float chance = getChanceForTable(tableId);

        // 创建物品池
        LootPool.Builder poolBuilder = LootPool.m_79043_()
                .name("determination_bottle_pool")
                .m_165133_(UniformGenerator.m_165780_(0.0F, 9.0F)) // 随机抽取0到9次
                .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
                .m_79076_(LootItem.m_79579_(determinationBottle)
                        .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 1.0F))));

        // 将物品池添加到战利品表中
        event.getTable().addPool(poolBuilder.m_79082_());
    }

    /**
     * Tests run in order on the path alone and the first match wins. Of the listed tables, village
     * ones get 0.15, desert_pyramid and jungle_temple 0.5, woodland_mansion 0.9 and
     * end_city_treasure 0.75. nether_bridge, stronghold_library, abandoned_mineshaft and
     * pillager_outpost fall through to the 0.5 default.
     */
    private static float getChanceForTable(ResourceLocation tableId) {
        String path = tableId.m_135815_();

        // 村庄建筑：较低概率
        if (path.contains("village")) {
            return 0.15f; 
        }
        // 沙漠神殿和丛林神庙：中等概率
        else if (path.contains("desert_pyramid") || path.contains("jungle_temple")) {
            return 0.5f; 
        }

        else if (path.contains("woodland_mansion")) {
            return 0.9f; 
        }

        else if (path.contains("end_city")) {
            return 0.75f; 
        }
        
        return 0.5f; // 默认概率
    }
}
