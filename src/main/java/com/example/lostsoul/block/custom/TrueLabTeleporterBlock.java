/*
 * Block whose m_141947_ hook acts only when the level's f_46443_ flag is clear and the entity is a
 * ServerPlayer. It toggles the target around the level keyed lostsoul:true_lab: from that level it
 * targets the server's m_129783_ level, and from any other level it targets true_lab. It clears a
 * small box in the target level, then passes that level, the player's unchanged coordinates and
 * the m_146908_ and m_146909_ values to m_8999_.
 */
package com.example.lostsoul.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class TrueLabTeleporterBlock extends Block {
    /**
     * The m_60953_ argument maps every state to the constant 7.
     */
    public TrueLabTeleporterBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283889_)
                .m_60913_(1.5F, 6.0F).m_60999_()
                .m_60953_(state -> 7));
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        if (level.f_46443_) return;
        if (entity instanceof ServerPlayer player) {
            ResourceKey<Level> targetDim = ResourceKey.m_135785_(Registries.f_256858_,
                    new ResourceLocation("lostsoul", "true_lab"));
            ResourceKey<Level> currentDim = level.m_46472_();
            // Equal keys mean the entity is already in true_lab, so m_129783_ is used; otherwise
            // m_129880_ looks up the key and may give null.
            ServerLevel targetLevel = currentDim.equals(targetDim)
                    ? player.f_8924_.m_129783_()
                    : player.f_8924_.m_129880_(targetDim);
            if (targetLevel == null) return;
            // The box is cleared before m_8999_, at the block position taken in the source level,
            // so the same coordinates are emptied in the target.
            clearSafeArea(targetLevel, player.m_20183_());
            player.m_8999_(targetLevel, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
        }
    }

    /**
     * Visits 27 positions, e.g. center (10, 64, 5) covers x 9..11, y 64..66, z 4..6; each whose
     * state fails m_60795_ gets Blocks.f_50016_'s m_49966_ state with flag 3.
     */
    private void clearSafeArea(ServerLevel level, BlockPos center) {
        for(int dx = -1; dx <= 1; dx++) {
            for(int dy = 0; dy <= 2; dy++) {
                for(int dz = -1; dz <= 1; dz++) {
                    BlockPos targetPos = center.m_7918_(dx, dy, dz);
                    if(!level.m_8055_(targetPos).m_60795_()) {
                        level.m_7731_(targetPos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }
    }
}
