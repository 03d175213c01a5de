/*
 * Checks the mod's items against a fresh Game for each test: creative tab contents and order, what
 * food leaves and which effect it gives, gear values and a spawn egg, soul-piece drop rates, chest
 * chances for determination bottles, and farmer and wandering trader trades. Rates come from 2000
 * trials checked against a band, so those tests are statistical.
 */
package com.example.lostsoul.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.lostsoul.block.ModBlocks;
import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.entity.custom.MysteryManEntity;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.storage.loot.LootTable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class ModItemsTest {
    @TempDir
    Path gameDir;
    private Game game;
    private ServerLevel level;
    private final RandomSource random = RandomSource.m_216327_();

    @BeforeEach
    void startGame() throws Exception {
        game = new Game(gameDir);
        level = game.server.m_129783_();
    }

    @Test
    void creativeTabsListTheirEntriesInOrder() {
        // 26 entries, with order pinned at three points: the lab floor first, the buttercup at
        // index 15 and the lance last at 25. The spawn-egg tab holds only the mystery man and
        // amalgamate eggs, in that order.
        List<ItemStack> entries = ModCreativeModeTabs.LOSTSOUL_TAB.get().m_261235_();
        assertEquals(26, entries.size());
        assertSame(ModBlocks.TRUE_LAB_FLOOR.get().m_5456_(), entries.get(0).m_41720_());
        assertSame(ModBlocks.BUTTERCUP.get().m_5456_(), entries.get(15).m_41720_());
        assertSame(ModItems.LANCE.get(), entries.get(25).m_41720_());
        assertEquals(List.of(ModItems.MYSTERYMAN_SPAWN_EGG.get(), ModItems.AMALGAMATE_SPAWN_EGG.get()),
                ModCreativeModeTabs.LOSTSOUL_SPAWN_EGG_TAB.get().m_261235_().stream().map(ItemStack::m_41720_).toList());
    }

    /**
     * Eats count of food, checks the duration and amplifier of the f_19605_ effect the player now
     * has, and returns what is left of the stack.
     */
    private ItemStack eat(Item food, int count, int ticks, int amplifier) {
        ItemStack left = food.m_5922_(new ItemStack(food, count), level, game.player);
        MobEffectInstance effect = game.player.m_21124_(MobEffects.f_19605_);
        assertEquals(ticks, effect.m_19557_());
        assertEquals(amplifier, effect.m_19564_());
        return left;
    }

    @Test
    void foodFeedsGivesItsEffectAndLeavesItsContainer() {
        // The food data set to 4 reads 10 after one determination bottle, a gain of 6.
        game.player.m_36324_().m_38705_(4);
        // The three bottles leave the same vanilla item. The concentrated bottle differs from the
        // plain one only by amplifier 1, tea lasts 100 ticks, and eating from a stack of two pies
        // leaves 1. Spaghetti leaves another vanilla item and the tomato leaves an empty stack.
        assertSame(Items.f_42590_, eat(ModItems.DETERMINATION_BOTTLE.get(), 1, 600, 0).m_41720_());
        assertEquals(10, game.player.m_36324_().m_38702_());
        assertSame(Items.f_42590_, eat(ModItems.CONCENTRATED_DETERMINATION_BOTTLE.get(), 1, 600, 1).m_41720_());
        assertSame(Items.f_42590_, eat(ModItems.TEA_BOTTLE.get(), 1, 100, 0).m_41720_());
        assertEquals(1, eat(ModItems.BUTTERSCOTCH_CINNAMON_PIE.get(), 2, 300, 0).m_41613_());
        assertSame(Items.f_42399_, ModItems.SPAGHETTI.get().m_5922_(new ItemStack(ModItems.SPAGHETTI.get()), level, game.player).m_41720_());
        assertTrue(ModItems.TOMATO.get().m_5922_(new ItemStack(ModItems.TOMATO.get()), level, game.player).m_41619_());
    }

    @Test
    void gearAndSpawnEggs() {
        SwordItem knife = (SwordItem) ModItems.REAL_KNIFE.get();
        assertEquals(99998f, knife.m_43299_());
        assertFalse(new ItemStack(knife).m_41763_());
        assertEquals(1, knife.m_41459_());
        // The lance is a trident item with a maximum damage of 500.
        assertInstanceOf(TridentItem.class, ModItems.LANCE.get());
        assertEquals(500, ModItems.LANCE.get().getMaxDamage(new ItemStack(ModItems.LANCE.get())));
        // Using the egg on the block at (1,63,1) puts a mystery man at (1,64,1), one block above.
        ModItems.MYSTERYMAN_SPAWN_EGG.get().m_6225_(new UseOnContext(level, new BlockPos(1, 63, 1)));
        Entity spawned = level.m_8583_().get(0);
        assertInstanceOf(MysteryManEntity.class, spawned);
        assertEquals(new BlockPos(1, 64, 1), spawned.m_20183_());
    }

    /**
     * Gives the player the knife enchanted with f_44982_ at the given level and kills 2000 fresh
     * Chara errors with damage from killer. Every drop must be 1 to 3 soul pieces, and the largest
     * seen must be 3 (orElse lets a run with no drops pass). The drops are then cleared and the
     * rate per kill returned.
     */
    private double soulDropRate(int looting, LivingEntity killer) {
        ItemStack weapon = new ItemStack(ModItems.REAL_KNIFE.get());
        weapon.m_41663_(Enchantments.f_44982_, looting);
        game.player.m_21008_(InteractionHand.MAIN_HAND, weapon);
        for (int i = 0; i < 2000; i++) {
            ModEntities.CHARA_ERROR.get().m_20615_(level).m_6667_(new DamageSource(killer));
        }
        List<ItemStack> drops = level.m_8583_().stream().map(item -> ((ItemEntity) item).m_32055_()).toList();
        assertTrue(drops.stream().allMatch(drop -> drop.m_41720_() == ModItems.PIECE_MONSTER_SOUL.get() && drop.m_41613_() >= 1 && drop.m_41613_() <= 3));
        assertEquals(3, drops.stream().mapToInt(ItemStack::m_41613_).max().orElse(3));
        level.m_8583_().clear();
        return drops.size() / 2000.0;
    }

    @Test
    void enemiesKilledByAPlayerDropSoulPiecesMoreWithLooting() {
        // Level 0 gives 0.2 to 0.3 drops per kill and level 3 gives 0.49 to 0.61. A null killer
        // gives none, and 200 amalgamates killed by the player drop nothing.
        double plain = soulDropRate(0, game.player);
        double looting = soulDropRate(3, game.player);
        assertTrue(plain > 0.2 && plain < 0.3, "rate " + plain);
        assertTrue(looting > 0.49 && looting < 0.61, "rate " + looting);
        assertEquals(0, soulDropRate(3, null));
        for (int i = 0; i < 200; i++) {
            ModEntities.AMALGAMATE.get().m_20615_(level).m_6667_(new DamageSource(game.player));
        }
        assertTrue(level.m_8583_().isEmpty());
    }

    /**
     * Rolls the table 2000 times. Any item rolled must be a single determination bottle, and the
     * share of rolls holding one is returned.
     */
    private double chestRateWithBottles(String table) {
        LootTable loot = Game.loadLootTable(new ResourceLocation(table));
        int withBottles = 0;
        for (int i = 0; i < 2000; i++) {
            List<ItemStack> items = loot.getRandomItems(random);
            assertTrue(items.stream().allMatch(item -> item.m_41720_() == ModItems.DETERMINATION_BOTTLE.get() && item.m_41613_() == 1));
            withBottles += items.isEmpty() ? 0 : 1;
        }
        return withBottles / 2000.0;
    }

    @Test
    void listedChestsHoldDeterminationAtTheirChance() {
        double mansion = chestRateWithBottles("chests/woodland_mansion");
        double village = chestRateWithBottles("chests/village/village_plains_house");
        // Bands: mansion chests 0.76 to 0.86, plains village houses 0.09 to 0.18, and the simple
        // dungeon never holds one.
        assertTrue(mansion > 0.76 && mansion < 0.86, "rate " + mansion);
        assertTrue(village > 0.09 && village < 0.18, "rate " + village);
        assertEquals(0, chestRateWithBottles("chests/simple_dungeon"));
    }

    @Test
    void farmerAndWandererTradeTheModsFood() {
        // Farmer trade counts for levels 1 to 5 are 2, 3, 3, 2, 2. The second level-3 trade takes
        // a vanilla item for the pie, and the wandering trader has two offers, the second giving
        // the spaghetti box.
        assertEquals(List.of(2, 3, 3, 2, 2), IntStream.rangeClosed(1, 5).mapToObj(l -> game.farmerTrades.get(l).size()).toList());
        MerchantOffer pie = game.farmerTrades.get(3).get(1).m_213663_(game.player, random);
        assertSame(Items.f_42405_, pie.m_45364_().m_41720_());
        assertSame(ModItems.BUTTERSCOTCH_CINNAMON_PIE.get(), pie.m_45368_().m_41720_());
        assertEquals(2, game.wandererTrades.size());
        assertSame(ModItems.SPAGHETTI_BOX.get(), game.wandererTrades.get(1).m_213663_(game.player, random).m_45368_().m_41720_());
    }
}
