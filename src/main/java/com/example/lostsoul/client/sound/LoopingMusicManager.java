package com.example.lostsoul.client.sound;

import com.example.lostsoul.sound.ModSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;

public class LoopingMusicManager {

    private static final Map<UUID, SimpleSoundInstance> activeLoops = new HashMap<>();

    public static void startLoop(UUID playerId) {
        if (activeLoops.containsKey(playerId)) return;

        Minecraft mc = Minecraft.m_91087_();
        SoundManager soundManager = mc.m_91106_();

        SimpleSoundInstance sound = SimpleSoundInstance.m_119745_(ModSounds.GENOCIDE_MUSIC.get());
        soundManager.m_120367_(sound);

        activeLoops.put(playerId, sound);
    }

    public static void stopLoop(UUID playerId) {
        SimpleSoundInstance sound = activeLoops.remove(playerId);
        if (sound != null) {
            Minecraft.m_91087_().m_91106_().m_120399_(sound);
        }
    }
}
