/*
 * Defines a sword that uses an anonymous Tier constant and reports no durability: the constructor
 * hands the tier to SwordItem, and the overrides mark every stack undamageable with zero max
 * damage.
 */
package com.example.lostsoul.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.Tags;

public class RealKnifeItem extends SwordItem {
    public static final Tier REAL_KNIFE_TIER = new Tier()
    {
        @Override
        public int m_6609_() {
            return 0;
        }

        @Override
        public float m_6624_() {
            return 0;
        }

        @Override
        public float m_6631_() {
            return 99998f;
        }

        @Override
        public int m_6604_() {
            return 3;
        }

        @Override
        public int m_6601_() {
            return 22;
        }

        @Override
        public Ingredient m_6282_() {
            // The ingredient is built from the Forge netherite ingot tag.
            return Ingredient.m_204132_(Tags.Items.INGOTS_NETHERITE);
        }
    };
    public RealKnifeItem()
    {
        // SwordItem adds 0 to the tier's damage bonus and applies 10f as the attack speed
        // modifier; setNoRepair marks the item unrepairable.
        super(REAL_KNIFE_TIER,  0, 10f, new Item.Properties().m_41487_(1).m_41486_().setNoRepair());
    }



    /**
     * With getMaxDamage and m_142522_, these overrides return false or 0 for any stack.
     */
    @Override
    public boolean isDamageable(ItemStack stack)
    {
        return false;
    }

    @Override
    public int getMaxDamage(ItemStack stack)
    {
        return 0;
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        return false;
    }
}
