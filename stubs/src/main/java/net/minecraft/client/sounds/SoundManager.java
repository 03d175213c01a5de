// Stand-in for Minecraft's SoundManager.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public final List<SimpleSoundInstance> playing = new ArrayList<>();

    public void m_120367_(SimpleSoundInstance sound) {
        playing.add(sound);
    }

    public void m_120399_(SimpleSoundInstance sound) {
        playing.remove(sound);
    }

    /**
     * Stays true until stopped, even when not looping, unlike the game.
     */
    public boolean m_120403_(SimpleSoundInstance sound) {
        return playing.contains(sound);
    }
}
