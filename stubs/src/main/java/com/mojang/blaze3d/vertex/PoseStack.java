// Stand-in for Mojang's PoseStack (the stand-in draws nothing).
package com.mojang.blaze3d.vertex;

/**
 * Keeps no matrix stack here, unlike Minecraft's; push, pop and translate change nothing.
 */
public class PoseStack {
    public void m_85836_() {
    }

    public void m_85849_() {
    }

    public void m_85837_(double x, double y, double z) {
    }
}
