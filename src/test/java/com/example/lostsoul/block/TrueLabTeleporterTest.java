/*
 * Walks the teleporter round trip. Stepping on it in the overworld moves the player into
 * lostsoul:true_lab, clears the block at head height above the landing spot and starts
 * mus_hereweare. Stepping on it there brings the player back and leaves no music playing.
 */
package com.example.lostsoul.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class TrueLabTeleporterTest {
    @TempDir
    Path gameDir;

    /**
     * Ids of the sounds the client sound manager currently lists as playing.
     */
    private List<String> music(Game game) {
        return game.client.m_91106_().playing.stream().map(sound -> sound.m_7904_().toString()).toList();
    }

    @Test
    void teleporterTakesThePlayerToTheTrueLabClearingTheWayAndBack() throws Exception {
        Game game = new Game(gameDir);
        ServerLevel overworld = game.server.m_129783_();
        ServerLevel trueLab = game.level("lostsoul:true_lab");
        BlockState teleporter = ModBlocks.TRUE_LAB_TELEPORTER.get().m_49966_();
        BlockState wall = ModBlocks.TRUE_LAB_WALL.get().m_49966_();
        // Two walls at y 65. The one above the landing point (10,64,-4) is expected gone
        // afterwards, and the one two blocks along at x 12 is expected to stay, so only the
        // landing column is cleared.
        trueLab.m_7731_(new BlockPos(10, 65, -4), wall, 3);
        trueLab.m_7731_(new BlockPos(12, 65, -4), wall, 3);
        game.player.m_7678_(10.5, 64, -3.5, 0, 0);

        // Runs the block's handler as if the player stood on it at (10,63,-4); the move shows
        // after the next tick.
        teleporter.m_60734_().m_141947_(overworld, new BlockPos(10, 63, -4), teleporter, game.player);
        game.tick();
        assertSame(trueLab, game.player.m_9236_());
        assertEquals(new BlockPos(10, 64, -4), game.player.m_20183_());
        assertTrue(trueLab.m_8055_(new BlockPos(10, 65, -4)).m_60795_());
        assertFalse(trueLab.m_8055_(new BlockPos(12, 65, -4)).m_60795_());
        assertEquals(List.of("lostsoul:mus_hereweare"), music(game));
        // After the playing list is cleared, one more tick brings mus_hereweare back, so the lab
        // music is issued again while the player stays in the lab, not just once on arrival.
        game.client.m_91106_().playing.clear();
        game.tick();
        assertEquals(List.of("lostsoul:mus_hereweare"), music(game));

        // The same block on the lab side returns the player to the overworld and stops the music.
        teleporter.m_60734_().m_141947_(trueLab, new BlockPos(10, 63, -4), teleporter, game.player);
        game.tick();
        assertSame(overworld, game.player.m_9236_());
        assertEquals(List.of(), music(game));
    }
}
