// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;

public class EnchantmentHelper {
    public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
        // Reads only this one stack, whereas the game takes the highest level over the
        // enchantment's equipment slots.
        return entity.m_21205_().getEnchantmentLevel(enchantment);
    }
}
