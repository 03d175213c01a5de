/*
 * Declares the mod's blocks in a deferred register under the lostsoul namespace, and pairs each
 * one with a same-named block item in ModItems.ITEMS through registerBlock. The static fields
 * exist once the class loads, but their suppliers run only after register binds BLOCKS to the mod
 * event bus and Forge fires the registry events. LostSoul calls ModItems.register before this
 * class's register, both against the same bus.
 */
package com.example.lostsoul.block;

import com.example.lostsoul.block.custom.TrueLabTeleporterBlock;
import com.example.lostsoul.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "lostsoul");

    /**
     * The four lab surface blocks are built from identical properties and differ only by their id.
     */
    public static final RegistryObject<Block> TRUE_LAB_FLOOR = registerBlock("true_lab_floor",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F)));

    public static final RegistryObject<Block> TRUE_LAB_FLOOR_2 = registerBlock("true_lab_floor_2",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F)));

    public static final RegistryObject<Block> TRUE_LAB_WALL = registerBlock("true_lab_wall",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F)));

    public static final RegistryObject<Block> TRUE_LAB_WALL_FEET = registerBlock("true_lab_wall_feet",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F)));

    /**
     * The teleporter's behaviour lives in TrueLabTeleporterBlock; registering it through
     * registerBlock gives it a block item like the rest.
     */
    public static final RegistryObject<Block> TRUE_LAB_TELEPORTER = registerBlock("true_lab_teleporter",
            TrueLabTeleporterBlock::new);

    public static final RegistryObject<Block> BUTTERCUP = registerBlock("buttercup",
            () -> new FlowerBlock(MobEffects.f_19605_, 5, BlockBehaviour.Properties.m_284310_().m_60910_()));

    /**
     * The item supplier calls toReturn.get() only when the item is built, after Forge has
     * registered blocks, so the block exists by then; calling get() here directly would run before
     * the block is built. For example, registerBlock("buttercup", ...) yields block
     * lostsoul:buttercup and item lostsoul:buttercup.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        ModItems.ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        return toReturn;
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
