/*
 * Opens DisclaimerScreen once per game run, on the first client login event that finds a local
 * player, and hands the screen change to the client's executor.
 */
package com.example.lostsoul.events;

import com.example.lostsoul.client.gui.DisclaimerScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 客户端事件处理类
 */
@Mod.EventBusSubscriber(modid = "lostsoul", value = Dist.CLIENT)
public class ModClientEvents {
    
    // 标记免责声明是否已经显示过
    private static boolean disclaimerShown = false;
    
    /**
     * 监听玩家登录事件，在第一次进入游戏时显示免责声明
     */
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onPlayerLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        // 需要本地玩家存在，并且只显示一次
        if (!disclaimerShown && Minecraft.m_91087_().f_91074_ != null) {
            // The static flag is set before scheduling, so later logins in the same run never
            // queue the screen again. If the local player was null, the flag stays false and a
            // later login can still show it.
            disclaimerShown = true;
            
            // 交给客户端主线程执行GUI操作
            Minecraft.m_91087_().m_6937_(() -> {
                Minecraft.m_91087_().m_91152_(new DisclaimerScreen());
            });
        }
    }
}
