/*
 * Declares the mod's items as RegistryObjects in one DeferredRegister: materials and souls, drinks
 * and foods built with FoodProperties, two weapons and two spawn eggs. Each supplier builds its
 * Item only when the item registry event fires after register has attached ITEMS to the mod event
 * bus, so get() on these fields works only afterwards. ModCreativeModeTabs reads many of these
 * fields to fill its tabs.
 */
package com.example.lostsoul.item;

import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.item.custom.RealKnifeItem;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BowlFoodItem;
import net.minecraft.world.item.HoneyBottleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "lostsoul");

    public static final RegistryObject<Item> ICE_ETHER = ITEMS.register("ice_ether",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> RAW_ICE_ETHER = ITEMS.register("raw_ice_ether",
            () -> new Item(new Item.Properties()));

    /**
     * A slash is allowed in a registry path, so the id is lostsoul:material/cardboard and its item
     * model is looked up under that sub-path.
     */
    public static final RegistryObject<Item> CARDBOARD = ITEMS.register("material/cardboard",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> MONSTER_SOUL = ITEMS.register("monster_soul",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> LOST_MONSTER_SOUL = ITEMS.register("lost_monster_soul",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> PIECE_MONSTER_SOUL = ITEMS.register("piece_monster_soul",
            () -> new Item(new Item.Properties()));

    /**
     * HoneyBottleItem supplies the drinking behaviour, which also clears poison and hands back a
     * glass bottle; the effect lasts 30*20 = 600 ticks, 30 seconds, at amplifier 0, and chance 1f
     * applies it on every drink.
     */
    public static final RegistryObject<Item> DETERMINATION_BOTTLE = ITEMS.register("determination_bottle",
            () -> new HoneyBottleItem(new Item.Properties().m_41487_(16).m_41495_(Items.f_42590_)
                    .m_41489_(new FoodProperties.Builder().m_38765_().m_38760_(6)
                            .m_38758_(2f)
                            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 30*20, 0),1f).m_38767_())));

    /**
     * Same as DETERMINATION_BOTTLE except m_38758_ gets 3f instead of 2f and the amplifier is 1,
     * one level higher, for the same 600 ticks.
     */
    public static final RegistryObject<Item> CONCENTRATED_DETERMINATION_BOTTLE = ITEMS.register("concentrated_determination_bottle",
            () -> new HoneyBottleItem(new Item.Properties().m_41487_(16).m_41495_(Items.f_42590_)
                    .m_41489_(new FoodProperties.Builder().m_38765_().m_38760_(6)
                            .m_38758_(3f)
                            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 30*20, 1),1f).m_38767_())));

    /**
     * A plain Item with food properties leaves no container after eating; SPAGHETTI_BOX and
     * KETCHUP use the same numbers.
     */
    public static final RegistryObject<Item> TOMATO = ITEMS.register("tomato",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38765_()
                    .m_38760_(2).m_38758_(2f).m_38767_())));

    public static final RegistryObject<Item> SPAGHETTI_BOX = ITEMS.register("spaghetti_box",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38765_()
                    .m_38760_(2).m_38758_(2f).m_38767_())));

    /**
     * BowlFoodItem gives back a bowl once eaten, unlike the plain food items here.
     */
    public static final RegistryObject<Item> SPAGHETTI = ITEMS.register("spaghetti",
            () -> new BowlFoodItem(new Item.Properties().m_41487_(16).m_41495_(Items.f_42399_)
                    .m_41489_(new FoodProperties.Builder().m_38765_().m_38760_(1).m_38758_(2f)
                            .m_38767_())));

    public static final RegistryObject<Item> MONSTER_SOUL_PAPYRUS = ITEMS.register("monster_soul_papyrus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> MONSTER_SOUL_SANS = ITEMS.register("monster_soul_sans",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> KETCHUP = ITEMS.register("ketchup",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38765_().m_38760_(2).m_38758_(2f).m_38767_())));

    /**
     * Plain Item whose effect lasts 300 ticks, 15 seconds, at amplifier 0 with chance 1f.
     */
    public static final RegistryObject<Item> BUTTERSCOTCH_CINNAMON_PIE = ITEMS.register("butterscotch_cinnamon_pie",
            () -> new Item(new Item.Properties().m_41487_(16).m_41495_(Items.f_42399_).m_41489_(new FoodProperties.Builder().m_38765_().m_38760_(10).m_38758_(1f)
                    .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 300, 0), 1f).m_38767_())));

    public static final RegistryObject<Item> MONSTER_SOUL_TORIEL = ITEMS.register("monster_soul_toriel",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> MONSTER_SOUL_ASGORE = ITEMS.register("monster_soul_asgore",
            () -> new Item(new Item.Properties()));

    /**
     * Same drink setup as DETERMINATION_BOTTLE, but the effect lasts only 5*20 = 100 ticks, 5
     * seconds.
     */
    public static final RegistryObject<Item> TEA_BOTTLE = ITEMS.register("tea_bottle",
            () -> new HoneyBottleItem(new Item.Properties().m_41487_(16).m_41495_(Items.f_42590_)
                    .m_41489_(new FoodProperties.Builder().m_38765_().m_38760_(6)
                            .m_38758_(2f)
                            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 5*20, 0),1f).m_38767_())));

    /**
     * RealKnifeItem sets its tier and properties in its own no-argument constructor.
     */
    public static final RegistryObject<Item> REAL_KNIFE = ITEMS.register("real_knife",() -> new RealKnifeItem());

    /**
     * TridentItem supplies the use and throw behaviour; 500 passed to m_41503_ is its only custom
     * property.
     */
    public static final RegistryObject<Item> LANCE = ITEMS.register("lance",
            () -> new TridentItem(new Item.Properties().m_41503_(500)));

    public static final RegistryObject<Item> MONSTER_SOUL_UNDYNE = ITEMS.register("monster_soul_undyne",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> COMIC_MEOW = ITEMS.register("comic_meow",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> MONSTER_SOUL_ALPHYS = ITEMS.register("monster_soul_alphys",
            () -> new Item(new Item.Properties()));

    /**
     * ForgeSpawnEggItem takes the entity RegistryObject as a supplier, so the entity type is
     * resolved lazily; the two ints are the egg's base and spot colours, white and black.
     */
    public static final RegistryObject<Item> MYSTERYMAN_SPAWN_EGG = ITEMS.register("mysteryman_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.MYSTERY_MAN, 0xffffff, 0x000000, new Item.Properties()));

    /**
     * Same lazy supplier pattern as MYSTERYMAN_SPAWN_EGG, with its own colour pair.
     */
    public static final RegistryObject<Item> AMALGAMATE_SPAWN_EGG = ITEMS.register("amalgamate_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.AMALGAMATE, 0x696969, 0x778899                                     , new Item.Properties()));



    /**
     * Without this call none of the suppliers above run and each get() fails.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
