// Stand-in for Minecraft's SetItemCountFunction.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction {
    public static LootItemFunction.Builder m_165412_(NumberProvider count) {
        // Sets the count unclamped, whereas the game clamps it to 0 through the item's maximum
        // stack size.
        return () -> (stack, random) -> new ItemStack(stack.m_41720_(), count.m_142683_(random));
    }
}
