/*
 * Tests the Chara event, which fires once by itself in a set window of game time and can also be
 * forced by command. Its lines depend on whether a process named steam.exe is running and whether
 * UNDERTALE.exe sits in a configured folder. The expected lines are built from the constants, in
 * the order the player receives them.
 */
package com.example.lostsoul.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class CharaEventTest {
    private static final String CHARA = "* Greetings. I am Chara.";
    private static final String STEAM = "* I see Steam is running on your computer.";
    private static final String UNDERTALE = "* And UNDERTALE is there too. You remember me, don't you?";
    private static final String GOODBYE = "* Never mind. See you soon.";

    @TempDir
    Path gameDir;

    /** Runs a process named steam.exe, as tasklist shows a running Steam. */
    private Process startSteam() throws Exception {
        // Runs sleep under that name for 60 seconds; callers destroy it in finally so it does not
        // outlive the test.
        Path steam = Files.copy(Path.of("/bin/sleep"), gameDir.resolve("steam.exe"));
        return new ProcessBuilder(steam.toString(), "60").start();
    }

    /**
     * Overworld game time counts ticks, so this stops exactly at gameTime.
     */
    private void tickUntil(Game game, long gameTime) {
        while (game.server.m_129783_().m_46467_() < gameTime) {
            game.tick();
        }
    }

    @Test
    void dayEventComesOnceOnTheFifthDayBetweenNoonAndEvening() throws Exception {
        Game game = new Game(gameDir);
        // 126000 is 5 × 24000 + 6000. Nothing has been sent at 125999, and both lines arrive on
        // the tick that reaches 126000.
        tickUntil(game, 125_999);
        assertEquals(List.of(), Game.messages(game.player));
        game.tick();
        assertEquals(List.of(CHARA, GOODBYE), Game.messages(game.player));
        // Still two lines at 175000 (7 × 24000 + 7000), so the event does not recur on later days.
        tickUntil(game, 175_000);
        assertEquals(2, Game.messages(game.player).size());
    }

    @Test
    void dayEventTellsOfARunningSteam() throws Exception {
        Process steam = startSteam();
        try {
            Game game = new Game(gameDir);
            // With steam.exe running, the Steam line sits between the greeting and the goodbye.
            tickUntil(game, 126_000);
            assertEquals(List.of(CHARA, STEAM, GOODBYE), Game.messages(game.player));
        } finally {
            steam.destroy();
        }
    }

    @Test
    void commandFindsUndertaleInAConfiguredFolderAndStrikesThePlayer() throws Exception {
        // An empty UNDERTALE.exe in a folder listed in the config file. The file is written before
        // the Game starts, so the common config is read with it at load.
        Path undertale = Files.createDirectories(gameDir.resolve("Undertale"));
        Files.createFile(undertale.resolve("UNDERTALE.exe"));
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/lostsoul-common.toml"),
                "[common]\ncustomUndertalePaths = [\"\", \"" + undertale + "\"]\n");
        Process steam = startSteam();
        try {
            Game game = new Game(gameDir);
            game.player.m_7678_(3.2, 70, 8.9, 0, 0);
            game.chat("lostsoul event event_chara_1");
            // Once Undertale is found, its line takes the place of the goodbye, followed by the
            // command's confirmation line.
            assertEquals(List.of(CHARA, STEAM, UNDERTALE, "已触发该事件"), Game.messages(game.player));
            List<Entity> entities = game.server.m_129783_().m_8583_();
            assertInstanceOf(LightningBolt.class, entities.get(0));
            // The player stands at (3.2,70,8.9) and the bolt lands at (3.5,70,8.5): x and z move
            // to the middle of the player's block (3 + 0.5, 8 + 0.5), while y is kept.
            assertTrue(entities.get(0).m_20185_() == 3.5 && entities.get(0).m_20186_() == 70 && entities.get(0).m_20189_() == 8.5);
        } finally {
            steam.destroy();
        }
    }
}
