/*
 * Registers two creative mode tabs in the lostsoul namespace through a DeferredRegister and fills
 * them with entries from ModItems and ModBlocks. Each tab is built by a supplier, and its contents
 * lambda reads RegistryObjects only when the tab is populated, after blocks and items exist.
 * register must be given the mod event bus, or neither tab reaches the registry.
 */
package com.example.lostsoul.item;

import com.example.lostsoul.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    /**
     * Holds both tab suppliers until register attaches it to a bus; the "lostsoul" namespace gives
     * the ids lostsoul:lostsoul_tab and lostsoul:lostsoul_spawn_egg_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "lostsoul");

    /**
     * The builder chain runs only when the registry fires, so the get() calls in the ItemStack
     * supplier and the contents lambda wait until those objects exist; calling get() eagerly while
     * this class loads would fail.
     */
    public static final RegistryObject<CreativeModeTab> LOSTSOUL_TAB = CREATIVE_MODE_TABS.register("lostsoul_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.LOST_MONSTER_SOUL.get()))
                    .m_257941_(Component.m_237115_("itemGroup.lostsoul_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Entries go to pOutput one by one in this order, blocks and items mixed;
                        // any new entry needs its block or item registered by its own
                        // DeferredRegister.
                        pOutput.m_246326_(ModBlocks.TRUE_LAB_FLOOR.get());
                        pOutput.m_246326_(ModBlocks.TRUE_LAB_FLOOR_2.get());
                        pOutput.m_246326_(ModBlocks.TRUE_LAB_WALL.get());
                        pOutput.m_246326_(ModBlocks.TRUE_LAB_WALL_FEET.get());
                        pOutput.m_246326_(ModBlocks.TRUE_LAB_TELEPORTER.get());
                        pOutput.m_246326_(ModItems.MONSTER_SOUL.get());
                        pOutput.m_246326_(ModItems.LOST_MONSTER_SOUL.get());
                        pOutput.m_246326_(ModItems.PIECE_MONSTER_SOUL.get());

                        pOutput.m_246326_(ModItems.DETERMINATION_BOTTLE.get());
                        pOutput.m_246326_(ModItems.CONCENTRATED_DETERMINATION_BOTTLE.get());
                        pOutput.m_246326_(ModItems.TEA_BOTTLE.get());

                        pOutput.m_246326_(ModItems.TOMATO.get());
                        pOutput.m_246326_(ModItems.KETCHUP.get());
                        pOutput.m_246326_(ModItems.SPAGHETTI_BOX.get());
                        pOutput.m_246326_(ModItems.SPAGHETTI.get());
                        pOutput.m_246326_(ModBlocks.BUTTERCUP.get());
                        pOutput.m_246326_(ModItems.BUTTERSCOTCH_CINNAMON_PIE.get());
                        pOutput.m_246326_(ModItems.COMIC_MEOW.get());

                        pOutput.m_246326_(ModItems.MONSTER_SOUL_PAPYRUS.get());
                        pOutput.m_246326_(ModItems.MONSTER_SOUL_SANS.get());
                        pOutput.m_246326_(ModItems.MONSTER_SOUL_TORIEL.get());
                        pOutput.m_246326_(ModItems.MONSTER_SOUL_ASGORE.get());
                        pOutput.m_246326_(ModItems.MONSTER_SOUL_UNDYNE.get());
                        pOutput.m_246326_(ModItems.MONSTER_SOUL_ALPHYS.get());
                        pOutput.m_246326_(ModItems.REAL_KNIFE.get());
                        pOutput.m_246326_(ModItems.LANCE.get());


                    }).m_257652_());

    public static final RegistryObject<CreativeModeTab> LOSTSOUL_SPAWN_EGG_TAB = CREATIVE_MODE_TABS.register("lostsoul_spawn_egg_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.MYSTERYMAN_SPAWN_EGG.get()))
                    .m_257941_(Component.m_237115_("itemGroup.lostsoul_spawn_egg_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Only the two spawn eggs are placed here, apart from the main tab.
                        pOutput.m_246326_(ModItems.MYSTERYMAN_SPAWN_EGG.get());
                        pOutput.m_246326_(ModItems.AMALGAMATE_SPAWN_EGG.get());
                    }).m_257652_());





    /**
     * Call once with the mod event bus; Forge rejects attaching one DeferredRegister to a second
     * bus.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
