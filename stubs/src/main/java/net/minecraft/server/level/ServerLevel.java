// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public final List<ParticleOptions> sentParticles = new ArrayList<>();
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension, false);
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) {
        List<ServerPlayer> result = new ArrayList<>();
        for (var player : m_6907_()) {
            if (player instanceof ServerPlayer serverPlayer && filter.test(serverPlayer)) {
                result.add(serverPlayer);
            }
        }
        return result;
    }

    /**
     * Records the particle once per count and returns count, whereas Minecraft sends a packet to
     * each player in range and returns how many players got it.
     */
    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count,
                       double dx, double dy, double dz, double speed) {
        for (int i = 0; i < count; i++) {
            sentParticles.add(particle);
        }
        return count;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }
}
