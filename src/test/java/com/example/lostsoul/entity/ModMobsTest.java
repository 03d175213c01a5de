/*
 * Exercises the three mobs in a fresh overworld for each test. spawn places a mob at x on the line
 * y 0, z 0, tick advances the whole game, and music reads what the client is playing. It covers
 * the mystery man vanishing near a player, the amalgamate chasing and kicking, the Chara error's
 * music, face overlay and kick, removal of that overlay, the night-only spawn rule and the
 * renderer wiring.
 */
package com.example.lostsoul.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.lostsoul.LostSoul;
import com.example.lostsoul.block.ModBlocks;
import com.example.lostsoul.client.model.MysteryManModel;
import com.example.lostsoul.entity.custom.AmalgamateEntity;
import com.example.lostsoul.network.StopAllOverlaysPacket;
import com.example.lostsoul.sound.ModSounds;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;
import standin.Loader;

class ModMobsTest {
    /**
     * The HUD draw record expected while the Chara face overlay is up: the face texture drawn at
     * 0,0, size 427x240.
     */
    private static final String FACE = "blit lostsoul:textures/entity/chara_error_face.png 0,0 427x240";

    @TempDir
    Path gameDir;
    private Game game;
    private ServerLevel level;

    @BeforeEach
    void startGame() throws Exception {
        game = new Game(gameDir);
        level = game.server.m_129783_();
    }

    /**
     * Creates the mob, puts it at (x,0,0) with zero rotation and adds it to the level.
     */
    private <T extends Entity> T spawn(EntityType<T> type, double x) {
        T mob = type.m_20615_(level);
        mob.m_7678_(x, 0, 0, 0, 0);
        level.m_7967_(mob);
        return mob;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            game.tick();
        }
    }

    private List<String> music() {
        return game.client.m_91106_().playing.stream().map(sound -> sound.m_7904_().toString()).toList();
    }

    @Test
    void mysteryManVanishesWithItsSoundWhenAPlayerComesNear() {
        // One mystery man at x 30, one at 3.5. After 10 ticks there is a single MYSTERY_GO sound
        // and 10 particle sends, and the near one is still present; on the 11th tick it is
        // removed, while the far one never reacts.
        Entity far = spawn(ModEntities.MYSTERY_MAN.get(), 30);
        Entity near = spawn(ModEntities.MYSTERY_MAN.get(), 3.5);
        tick(10);
        assertEquals(List.of(ModSounds.MYSTERY_GO.get()), level.playedSounds);
        assertEquals(10, level.sentParticles.size());
        assertFalse(near.m_213877_());
        tick(1);
        assertTrue(near.m_213877_());
        assertFalse(far.m_213877_());
    }

    @Test
    void amalgamateFollowsAPlayerAndKicksThemWhenNear() {
        // At x 10 the amalgamate targets the player and moves at modifier 0.8. Moved to 3.5, on
        // the next tick it kicks the player and is removed, so 10 is outside its kick range and
        // 3.5 inside.
        AmalgamateEntity amalgamate = spawn(ModEntities.AMALGAMATE.get(), 10);
        tick(1);
        assertSame(game.player, amalgamate.m_21573_().target);
        assertEquals(0.8, amalgamate.m_21573_().speedModifier);
        amalgamate.m_7678_(3.5, 0, 0, 0, 0);
        tick(1);
        assertEquals("The Amalgamate has caught you.", game.player.f_8906_.f_9742_.disconnectReason.getString());
        assertTrue(amalgamate.m_213877_());
    }

    @Test
    void charaErrorPlaysMusicShowsItsFaceThenKicks() {
        // A second player joins on a connection that discards packets and stands at x 25, while
        // the Chara error spawns at x 2.
        ServerPlayer other = game.join(new Connection(packet -> { }));
        other.m_7678_(25, 0, 0, 0, 0);
        Entity chara = spawn(ModEntities.CHARA_ERROR.get(), 2);
        tick(1);
        assertEquals(List.of("lostsoul:genocide_music"), music());
        // genocide_music is the only sound playing and it survives the m_7775_ filter.
        game.client.m_91106_().playing.removeIf(sound -> !sound.m_7775_());
        assertEquals(List.of("lostsoul:genocide_music"), music());
        // The first packet the far player received is a custom payload, so the mod's packet
        // reached it as well.
        assertInstanceOf(ClientboundCustomPayloadPacket.class, other.f_8906_.f_9742_.sent.get(0));
        assertTrue(game.renderHud().drawn.contains(FACE));
        // Counting from the spawn there are 60 ticks with no kick; the 61st kicks the player,
        // removes the mob, stops the music and takes the face off the HUD.
        tick(59);
        assertNull(game.player.f_8906_.f_9742_.disconnectReason);
        tick(1);
        assertEquals("* It's me, Chara.", game.player.f_8906_.f_9742_.disconnectReason.getString());
        assertTrue(chara.m_213877_());
        assertEquals(List.of(), music());
        assertFalse(game.renderHud().drawn.contains(FACE));
    }

    @Test
    void charaErrorFaceGoesWhenThePlayerStepsAwayOrAllOverlaysStop() {
        spawn(ModEntities.CHARA_ERROR.get(), 2);
        tick(1);
        // The mob is at x 2. At x -4 the player is 6 away and the face is gone; back at 0 they are
        // 2 away and it returns, so the overlay follows the distance tick by tick.
        game.player.m_7678_(-4, 0, 0, 0, 0);
        tick(1);
        assertFalse(game.renderHud().drawn.contains(FACE));
        game.player.m_7678_(0, 0, 0, 0, 0);
        tick(1);
        assertTrue(game.renderHud().drawn.contains(FACE));
        // No tick is needed here: the face is gone as soon as the packet is sent.
        LostSoul.NETWORK_CHANNEL.send(PacketDistributor.PLAYER.with(() -> game.player), new StopAllOverlaysPacket(game.player.m_20148_()));
        assertFalse(game.renderHud().drawn.contains(FACE));
    }

    @Test
    void hostileMobsSpawnAtNightOnSolidGround() {
        // The floor block goes at y 63 under pos. Both hostile mobs may spawn on it at time 18000
        // but not 5 blocks higher with no ground beneath, and at time 6000 they are refused on the
        // floor too.
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_7731_(pos.m_7495_(), ModBlocks.TRUE_LAB_FLOOR.get().m_49966_(), 3);
        for (EntityType<?> type : List.of(ModEntities.AMALGAMATE.get(), ModEntities.CHARA_ERROR.get())) {
            level.m_8615_(18000);
            assertTrue(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, pos, RandomSource.m_216327_()));
            assertFalse(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, pos.m_7918_(0, 5, 0), RandomSource.m_216327_()));
            level.m_8615_(6000);
            assertFalse(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, pos, RandomSource.m_216327_()));
        }
    }

    @Test
    void eachMobHasItsRendererModelAndTexture() {
        // Exactly three renderers are registered. The textures are checked with a null entity
        // because each renderer returns a fixed texture.
        assertEquals(3, Loader.RENDERERS.size());
        var mysteryMan = (MobRenderer<?, ?>) Loader.RENDERERS.get(ModEntities.MYSTERY_MAN.get());
        var chara = (MobRenderer<?, ?>) Loader.RENDERERS.get(ModEntities.CHARA_ERROR.get());
        assertInstanceOf(MysteryManModel.class, mysteryMan.m_7200_());
        assertInstanceOf(HumanoidModel.class, chara.m_7200_());
        assertEquals("lostsoul:textures/entity/chara_error.png", chara.m_5478_(null).toString());
        assertEquals("lostsoul:textures/entity/amalgamate.png", Loader.RENDERERS.get(ModEntities.AMALGAMATE.get()).m_5478_(null).toString());
    }
}
