/*
 * Draws a full-screen face texture over the HUD while the local player's UUID is in a static
 * active set. startOverlay adds the id at once, but clearOverlayForPlayer and stopOverlay only
 * queue it in a second set. On each post-GUI render, onRenderGui drains that queue out of the
 * active set, then checks the local player. clearAllOverlays empties both sets immediately.
 */
package com.example.lostsoul.client.overlay;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "lostsoul", value = Dist.CLIENT)
public class CharaErrorOverlay {

    private static final ResourceLocation FACE_TEXTURE =
            new ResourceLocation("lostsoul", "textures/entity/chara_error_face.png");

    private static final Set<UUID> activeOverlays = new HashSet<>();
    // 记录待移除叠加的玩家，在下次渲染时处理
    private static final Set<UUID> expiredOverlays = new HashSet<>();

    /**
     * 开始显示面部叠加
     * @param playerId 玩家UUID
     */
    public static void startOverlay(UUID playerId) {
        activeOverlays.add(playerId);
    }

    /**
     * 仅清除该玩家的叠加显示
     * @param playerId 玩家UUID
     */
    public static void clearOverlayForPlayer(UUID playerId) {
        expiredOverlays.add(playerId);
    }

    public static void stopOverlay(UUID playerId) {
        expiredOverlays.add(playerId);
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // Returning here skips the drain below, so queued removals wait until a frame where
        // mc.f_91074_ is set.
        if (mc.f_91074_ == null) {
            return;
        }

        UUID playerId = mc.f_91074_.m_20148_();

        // 移除已标记的玩家
        expiredOverlays.forEach(activeOverlays::remove);
        expiredOverlays.clear();

        if (activeOverlays.contains(playerId)) {
            renderFaceOverlay(event.getGuiGraphics());
        }
    }

    public static void clearAllOverlays() {
        activeOverlays.clear();
        expiredOverlays.clear();
    }

    private static void renderFaceOverlay(GuiGraphics guiGraphics) {
        Minecraft mc = Minecraft.m_91087_();
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Resets the shader tint to opaque white so that colors left by earlier rendering do not
        // tint the face.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        // screenWidth and screenHeight are passed both as the drawn size and as the texture size,
        // so the image follows the two values read above on every frame.
        guiGraphics.m_280163_(FACE_TEXTURE, 0, 0, 0.0F, 0.0F, screenWidth, screenHeight, screenWidth, screenHeight);

        RenderSystem.disableBlend();
    }
}
