/*
 * Plays the HERE_WE_ARE sound on the client while the player's level is the lostsoul:true_lab
 * dimension, and stops it after the player leaves. The static isPlaying and currentMusic keep
 * state across ticks. Each end-phase player tick compares the current dimension with that state,
 * then either starts a new sound instance or stops the stored one.
 */
package com.example.lostsoul.event;

import com.example.lostsoul.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lostsoul", value = Dist.CLIENT)
public class DimensionMusicHandler {
    
    private static boolean isPlaying = false;
    private static SimpleSoundInstance currentMusic;
    
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!event.player.m_9236_().f_46443_) return; // 只在客户端运行
        
        handleMusic(event.player);
    }
    
    @OnlyIn(Dist.CLIENT)
    private static void handleMusic(Player player) {
        boolean inTrueLab = player.m_9236_().m_46472_().m_135782_().equals(
            new ResourceLocation("lostsoul", "true_lab"));
        
        SoundManager soundManager = Minecraft.m_91087_().m_91106_();
        
        // Starts a new instance when nothing is flagged as playing or when m_120403_ returns false
        // for the stored one. !isPlaying is tested first, so m_120403_ never gets the null
        // currentMusic left after leaving.
        if (inTrueLab && (!isPlaying || !soundManager.m_120403_(currentMusic))) {
            // 进入 true_lab，播放音乐
            currentMusic = SimpleSoundInstance.m_119745_(ModSounds.HERE_WE_ARE.get());
            soundManager.m_120367_(currentMusic);
            isPlaying = true;
        } else if (!inTrueLab && isPlaying) {
            // 离开 true_lab，停止音乐
            if (currentMusic != null) {
                // Stops the stored instance and drops the reference; isPlaying is cleared either
                // way, so re-entering starts the sound fresh.
                soundManager.m_120399_(currentMusic);
                currentMusic = null;
            }
            isPlaying = false;
        }
    }
}
