/*
 * Client-only widget that draws a window-style dialog with a title bar, a wrapped message and
 * accept and decline buttons, then overlays a red tint and flickering noise. The button rectangles
 * are computed twice from the same offsets, once for drawing in m_87963_ and once in the
 * isMouseOver helpers, so the two must change together. m_5716_ runs the owner's onAccept or
 * onDecline callback.
 */
package com.example.lostsoul.client.gui;

import com.example.lostsoul.sound.ModSounds;
import com.mojang.blaze3d.systems.RenderSystem;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WindowsDialogWidget extends AbstractWidget {
    private static final Component WINDOW_TITLE = Component.m_237115_("screen.lostsoul.disclaimer.win.title");
    private static final Component MESSAGE = Component.m_237115_("screen.lostsoul.disclaimer.message");
    private static final Component ACCEPT = Component.m_237115_("screen.lostsoul.disclaimer.accept");
    private static final Component DECLINE = Component.m_237115_("screen.lostsoul.disclaimer.decline");
    private final Runnable onAccept;
    private final Runnable onDecline;
    /**
     * Counts calls to m_87963_ and drives the noise flicker.
     */
    private int timer = 0;
    private final RandomSource random = RandomSource.m_216327_();
    private float noiseAlpha = 0.0f;

    public WindowsDialogWidget(int x, int y, int width, int height, Runnable onAccept, Runnable onDecline) {
        super(x, y, width, height, WINDOW_TITLE);
        this.onAccept = onAccept;
        this.onDecline = onDecline;
    }

    @Override
    public void m_87963_(@Nonnull GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        timer++;
        this.noiseAlpha = 0.05f + random.m_188501_() * 0.1f;

        graphics.m_280168_().m_85836_();

        // Draws, in order, a translucent frame 2 pixels larger on every side, the light body, and
        // a title bar from 2 to 20 pixels down, inset 2 pixels on each side.
        graphics.m_280509_(m_252754_() - 2, m_252907_() - 2, m_252754_() + f_93618_ + 2, m_252907_() + f_93619_ + 2, 0xAA000000);
        graphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, 0xFFF0F0F0);
        graphics.m_280509_(m_252754_() + 2, m_252907_() + 2, m_252754_() + f_93618_ - 2, m_252907_() + 20, 0xFF000080);
        graphics.m_280430_(Minecraft.m_91087_().f_91062_, WINDOW_TITLE, m_252754_() + 6, m_252907_() + 6, 0xFFFFFF);

        int textX = m_252754_() + 10;
        int textY = m_252907_() + 30;
        int maxWidth = f_93618_ - 20;
        // The message wraps at the width minus 20, leaving a 10-pixel margin on each side.
        graphics.m_280554_(Minecraft.m_91087_().f_91062_, MESSAGE, textX, textY, maxWidth, 0);

        // Buttons sit 40 pixels above the bottom edge and are 100 by 20. Accept spans x+20 to
        // x+120 with its label at the midpoint x+70, and decline mirrors it from the right edge.
        int buttonY = m_252907_() + f_93619_ - 40;
        int acceptColor = isMouseOverAccept(mouseX, mouseY) ? 0xFF00FF00 : 0xFF00AA00;
        graphics.m_280509_(m_252754_() + 20, buttonY, m_252754_() + 120, buttonY + 20, acceptColor);
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, ACCEPT, m_252754_() + 70, buttonY + 6, 0xFFFFFF);

        int declineColor = isMouseOverDecline(mouseX, mouseY) ? 0xFFFF0000 : 0xFFAA0000;
        graphics.m_280509_(m_252754_() + f_93618_ - 120, buttonY, m_252754_() + f_93618_ - 20, buttonY + 20, declineColor);
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, DECLINE, m_252754_() + f_93618_ - 70, buttonY + 6, 0xFFFFFF);

        // Translucent red tint over the whole dialog
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        graphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, 0x22FF0000);
        RenderSystem.disableBlend();

        // Noise appears on 5 of every 10 calls (timer mod 10 in 0..4), so the blink follows the
        // call count rather than time. Each visible call scatters 50 dots inside the widget
        // bounds.
        if (timer % 10 < 5) {
            for (int i = 0; i < 50; i++) {
                int nx = m_252754_() + random.m_188503_(f_93618_);
                int ny = m_252907_() + random.m_188503_(f_93619_);
                graphics.m_280509_(nx, ny, nx+1, ny+1, 0xFF000000);
            }
        }

        // Pairs with the m_85836_ call at the start of the method.
        graphics.m_280168_().m_85849_();
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        // Casts the mouse to int for the same tests used when drawing. Accept is checked first,
        // and clicks outside both buttons do nothing.
        if (isMouseOverAccept((int)mouseX, (int)mouseY)) {
            // The sound starts before the accept callback runs; decline plays no sound.
            playAcceptSound();
            onAccept.run();
        } else if (isMouseOverDecline((int)mouseX, (int)mouseY)) {
            onDecline.run();
        }
    }

    private void playAcceptSound() {
        Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119755_(ModSounds.SOUND_START_FOR_U.get(), 1f, 1f));
    }

    private boolean isMouseOverAccept(int mouseX, int mouseY) {
        int buttonY = m_252907_() + f_93619_ - 40;
        // Inclusive at both ends, e.g. with x = 227 accept reacts to mouseX 247 through 347.
        return mouseX >= m_252754_() + 20 && mouseX <= m_252754_() + 120 &&
               mouseY >= buttonY && mouseY <= buttonY + 20;
    }

    private boolean isMouseOverDecline(int mouseX, int mouseY) {
        int buttonY = m_252907_() + f_93619_ - 40;
        return mouseX >= m_252754_() + f_93618_ - 120 && mouseX <= m_252754_() + f_93618_ - 20 &&
               mouseY >= buttonY && mouseY <= buttonY + 20;
    }

    /**
     * The empty body adds nothing to narration.
     */
    @Override
    protected void m_168797_(@Nonnull NarrationElementOutput output) {}
}
