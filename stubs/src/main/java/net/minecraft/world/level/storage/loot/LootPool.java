// Stand-in for Minecraft's LootPool.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final NumberProvider rolls;
    private final List<LootItemCondition> conditions;
    private final List<LootItem> entries;

    private LootPool(Builder builder) {
        this.rolls = builder.rolls;
        this.conditions = builder.conditions;
        this.entries = builder.entries;
    }

    public static Builder m_79043_() {
        return new Builder();
    }

    void addRandomItems(List<ItemStack> items, RandomSource random) {
        if (entries.isEmpty() || !conditions.stream().allMatch(condition -> condition.test(random))) {
            return;
        }
        for (int roll = rolls.m_142683_(random); roll > 0; roll--) {
            // Every entry has the same chance, while the game weights each entry by its weight.
            items.add(entries.get(random.m_188503_(entries.size())).createItemStack(random));
        }
    }

    public static class Builder {
        private NumberProvider rolls;
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItem> entries = new ArrayList<>();

        /**
         * Ignores the name, which the game's builder stores on the pool.
         */
        public Builder name(String name) {
            return this;
        }

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return this;
        }

        public Builder m_79076_(LootItem.Builder entry) {
            entries.add(entry.build());
            return this;
        }

        public LootPool m_79082_() {
            return new LootPool(this);
        }
    }
}
