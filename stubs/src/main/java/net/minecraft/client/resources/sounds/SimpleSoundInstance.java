// Stand-in for Minecraft's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;
    private final boolean looping;

    /**
     * Only location and looping are kept here; the game keeps volume, pitch, position and the
     * rest.
     */
    public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, RandomSource random,
            boolean looping, int delay, SoundInstance.Attenuation attenuation, double x, double y, double z, boolean relative) {
        this(location, looping);
    }

    private SimpleSoundInstance(ResourceLocation location, boolean looping) {
        this.location = location;
        this.looping = looping;
    }

    public static SimpleSoundInstance m_119745_(SoundEvent sound) {
        return new SimpleSoundInstance(sound.m_11660_(), false);
    }

    public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume) {
        return new SimpleSoundInstance(sound.m_11660_(), false);
    }

    public ResourceLocation m_7904_() {
        return location;
    }

    /** Whether the sound starts again when it ends; one that does not loop ends once played. */
    public boolean m_7775_() {
        return looping;
    }
}
