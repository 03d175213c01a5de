/*
 * Adds extra trades through the Forge event bus. addCustomTrades appends offers to the per-level
 * trade lists of the VillagerProfession.f_35590_ profession, and addWandererTrades appends two
 * offers to the wandering trader's generic pool. Each listing is a lambda that builds a fresh
 * MerchantOffer whenever the game rolls that trade. The lambdas use Item handles fetched from
 * ModItems when the event fires, so those items must already be registered by then.
 */
package com.example.lostsoul.villager;

import com.example.lostsoul.item.ModItems;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Custom villager trades for the mod
 */
@Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModVillagerTrades {
    
    /**
     * Called for each profession's trade table, and the type check lets every other profession
     * through unchanged.
     */
    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // Add trades to Farmer profession
        if(event.getType() == VillagerProfession.f_35590_) {
            // The map is keyed by merchant level, from 1 for novice to 5 for master. Each get
            // below must find a list for its level, or the add call throws.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            
            // These are resolved once per event and captured by every lambda below.
            Item tomato = ModItems.TOMATO.get();
            Item spaghettiBox = ModItems.SPAGHETTI_BOX.get();
            Item butterscotchCinnamonPie = ModItems.BUTTERSCOTCH_CINNAMON_PIE.get();
            
            // Level 1 - Novice (Beginner trades)
            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 1),
                    new ItemStack(tomato, 8),
                    16, 2, 0.05F
            ));
            
            // This is the reverse of the previous offer. The arguments are cost, result, max uses,
            // villager XP and price multiplier, so 8 tomato buy one f_42616_ up to 12 times for 1
            // XP each.
            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(tomato, 8),
                    new ItemStack(Items.f_42616_, 1),
                    12, 1, 0.05F
            ));
            
            // Level 2 - Apprentice
            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42405_, 20),
                    new ItemStack(tomato, 12),
                    16, 5, 0.05F
            ));
            
            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42619_, 15),
                    new ItemStack(tomato, 10),
                    16, 5, 0.05F
            ));
            
            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42405_, 5),
                    new ItemStack(butterscotchCinnamonPie, 1),
                    16, 5, 0.05F
            ));
            
            // Level 3 - Journeyman
            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 3),
                    new ItemStack(spaghettiBox, 1),
                    12, 10, 0.05F
            ));
            
            // With three ItemStacks, the first two are both costs and the third is the result, so
            // one f_42616_ plus three f_42405_ buy one pie.
            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 1),
                    new ItemStack(Items.f_42405_, 3),
                    new ItemStack(butterscotchCinnamonPie, 1),
                    16, 5, 0.05F
            ));
            
            // The 0.05F multiplier adjusts only the first cost, so price changes move the 10
            // tomato while the 5 of f_42620_ stays fixed.
            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(tomato, 10),
                    new ItemStack(Items.f_42620_, 5),
                    new ItemStack(spaghettiBox, 1),
                    8, 15, 0.05F
            ));
            
            // Level 4 - Expert
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 5),
                    new ItemStack(spaghettiBox, 2),
                    8, 20, 0.05F
            ));
            
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42677_, 2),
                    new ItemStack(spaghettiBox, 1),
                    8, 25, 0.05F
            ));
            
            // Level 5 - Master
            trades.get(5).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 7),
                    new ItemStack(Items.f_42406_, 5),
                    new ItemStack(spaghettiBox, 3),
                    5, 30, 0.05F
            ));
            
            // At 20 uses, this offer has the highest cap among the villager offers here.
            trades.get(5).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 1),
                    new ItemStack(tomato, 16),
                    20, 30, 0.05F
            ));
        }
    }
    
    @SubscribeEvent
    public static void addWandererTrades(WandererTradesEvent event) {
        // These handles are fetched per event as in addCustomTrades, and both offers use a 0.15F
        // multiplier, three times the villager offers' 0.05F.
        Item tomato = ModItems.TOMATO.get();
        Item spaghettiBox = ModItems.SPAGHETTI_BOX.get();
        
        // Wandering trader trades
        event.getGenericTrades().add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 2),
                new ItemStack(tomato, 12),
                8, 5, 0.15F
        ));
        
        event.getGenericTrades().add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 1),
                new ItemStack(spaghettiBox, 1),
                8, 10, 0.15F
        ));
        
        event.getRareTrades();
    }
}
