// Stand-in for Minecraft's UniformGenerator.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator m_165780_(float min, float max) {
        return new UniformGenerator(min, max);
    }

    @Override
    public int m_142683_(RandomSource random) {
        int low = Math.round(min);
        int high = Math.round(max);
        return low >= high ? low : low + random.m_188503_(high - low + 1);
    }
}
