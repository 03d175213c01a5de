/*
 * Client-only screen with an empty title that centres a 400 by 250 WindowsDialogWidget over a
 * pulsing, speckled backdrop. Accept passes null to m_91152_, and decline sends the
 * disconnect.lostsoul.disclaimer translation to m_129507_. m_6913_ always returns false.
 */
package com.example.lostsoul.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DisclaimerScreen extends Screen {
    private WindowsDialogWidget dialog;

    public DisclaimerScreen() {
        super(Component.m_237113_(""));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        int dialogWidth = 400;
        int dialogHeight = 250;
        // For an 854-wide screen, x = (854 - 400) / 2 = 227; a screen narrower than 400 gives a
        // negative x.
        int x = (this.f_96543_ - dialogWidth) / 2;
        int y = (this.f_96544_ - dialogHeight) / 2;

        dialog = new WindowsDialogWidget(
                x, y, dialogWidth, dialogHeight,
                () -> {
                    this.f_96541_.m_91152_(null);
                },
                () -> {
                    this.f_96541_.f_91074_.f_108617_.m_104910_().m_129507_(
                            Component.m_237115_("disconnect.lostsoul.disclaimer")
                    );
                }
        );
        this.m_142416_(dialog);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int bgColor = 0x44000000;
        // Ranges from 0 to 60 over a cycle of about 3.14 seconds and is ORed into the red byte,
        // e.g. 60 = 0x3C gives 0x443C0000.
        int redPulse = (int)(30 + Math.sin(System.currentTimeMillis() / 500.0) * 30);
        bgColor |= (redPulse << 16);
        graphics.m_280024_(0, 0, this.f_96543_, this.f_96544_, bgColor, bgColor);

        // Uses Math.random, so the 200 dots move on every call.
        for(int i = 0; i < 200; i++) {
            int x = (int)(Math.random() * this.f_96543_);
            int y = (int)(Math.random() * this.f_96544_);
            graphics.m_280509_(x, y, x+1, y+1, 0xFF000000);
        }

        // The backdrop is drawn before super, so super's output lands on top.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6913_() {
        return false;
    }
}
