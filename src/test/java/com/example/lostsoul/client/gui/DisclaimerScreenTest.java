/*
 * Tests the disclaimer screen opened at login, sharing one logged-in Game across all tests. Before
 * each test, showIt reopens the saved screen and clears played sounds and the disconnect reason,
 * so a test that closes the screen or disconnects the player does not leak into the next. Clicks
 * at y 210 land on the button row: x 50 hits Accept, x 300 hits Decline, and x 200 falls between
 * them.
 */
package com.example.lostsoul.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class DisclaimerScreenTest {
    private static Game game;
    private static Screen shownAtLogin;

    @BeforeAll
    static void logIn(@TempDir Path gameDir) throws Exception {
        game = new Game(gameDir);
        // Saved right after login, before any test changes the current screen.
        shownAtLogin = game.client.f_91080_;
    }

    @BeforeEach
    void showIt() {
        game.client.m_91152_(shownAtLogin);
        game.client.m_91106_().playing.clear();
        game.player.f_8906_.f_9742_.disconnectReason = null;
    }

    @Test
    void shownAtLoginItStaysThroughEscAndAClickBesideTheButtons() {
        assertInstanceOf(DisclaimerScreen.class, shownAtLogin);
        GuiGraphics graphics = new GuiGraphics();
        shownAtLogin.m_88315_(graphics, 0, 0, 0);
        // With the warning lines filtered out, the remaining text must be exactly the title and
        // the two button labels, in draw order. The warning is then checked on its own by prefix.
        assertEquals(List.of("text Lost Soul - Disclaimer", "text Accept", "text Decline"),
                graphics.drawn.stream().filter(line -> line.startsWith("text") && !line.contains("horror")).toList());
        assertTrue(graphics.drawn.stream().anyMatch(line -> line.startsWith("text This mod contains horror")));
        // 256 is the GLFW key code for Escape; the screen stays the current one.
        shownAtLogin.m_7933_(256, 0, 0);
        assertSame(shownAtLogin, game.client.f_91080_);
        // A click between the buttons neither closes the screen, disconnects the player nor plays
        // a sound.
        shownAtLogin.m_6375_(200, 210, 0);
        assertSame(shownAtLogin, game.client.f_91080_);
        assertNull(game.player.f_8906_.f_9742_.disconnectReason);
        assertTrue(game.client.m_91106_().playing.isEmpty());
    }

    @Test
    void acceptPlaysTheStartSoundAndCloses() {
        // Accept leaves no screen open, and the first sound played is sound_start_for_u.
        shownAtLogin.m_6375_(50, 210, 0);
        assertNull(game.client.f_91080_);
        assertEquals("lostsoul:sound_start_for_u", game.client.m_91106_().playing.get(0).m_7904_().toString());
    }

    @Test
    void declineDisconnects() {
        // Decline disconnects the player with this exact reason.
        shownAtLogin.m_6375_(300, 210, 0);
        assertEquals("You declined the Lost Soul disclaimer.", game.player.f_8906_.f_9742_.disconnectReason.getString());
    }
}
