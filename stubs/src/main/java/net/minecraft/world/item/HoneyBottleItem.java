// Stand-in for Minecraft's HoneyBottleItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class HoneyBottleItem extends Item {
    public HoneyBottleItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.m_5922_(stack, level, entity);
        // Hands over no f_42590_ while the stack remains, unlike the game.
        return result.m_41619_() ? new ItemStack(Items.f_42590_) : result;
    }
}
