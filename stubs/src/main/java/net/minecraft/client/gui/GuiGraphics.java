// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /**
     * Records calls as text; nothing is rendered.
     */
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + x1 + "," + y1 + " " + x2 + "," + y2);
    }

    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        drawn.add("gradient " + x1 + "," + y1 + " " + x2 + "," + y2);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        drawn.add("text " + text.getString());
        // Returns the start x here; the game returns the x where the drawn text ends.
        return x;
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        drawn.add("text " + text.getString());
    }

    public void m_280554_(Font font, Component text, int x, int y, int lineWidth, int color) {
        drawn.add("text " + text.getString());
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add("blit " + texture + " " + x + "," + y + " " + width + "x" + height);
    }
}
