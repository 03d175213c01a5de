/*
 * Keeps at most one looping GENOCIDE_MUSIC sound per player UUID on the client. startLoop creates
 * the sound, plays it and records it in a map; stopLoop takes the recorded instance out and passes
 * that same instance to the sound manager.
 */
package com.example.lostsoul.client.sound;

import com.example.lostsoul.sound.ModSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.SoundSource;

public class LoopingMusicManager {

    private static final Map<UUID, SimpleSoundInstance> activeLoops = new HashMap<>();

    public static void startLoop(UUID playerId) {
        // Only stopLoop removes a key, so repeated calls for the same id do nothing until stopLoop
        // runs.
        if (activeLoops.containsKey(playerId)) return;

        Minecraft mc = Minecraft.m_91087_();
        SoundManager soundManager = mc.m_91106_();

        SimpleSoundInstance sound = new SimpleSoundInstance(ModSounds.GENOCIDE_MUSIC.get().m_11660_(), SoundSource.MUSIC, 1.0F, 1.0F,
                SoundInstance.m_235150_(), true, 0, SoundInstance.Attenuation.NONE, 0.0D, 0.0D, 0.0D, true);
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
