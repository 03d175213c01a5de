/*
 * Declares the mod's sound events in a deferred register under the lostsoul namespace and attaches
 * that register to a mod event bus. A RegistryObject resolves only after register has been called
 * with the bus and registration has fired, so calling get earlier fails.
 */
package com.example.lostsoul.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Mod sounds registration
 */
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "lostsoul");

    /**
     * Each entry uses the same string for its registry name and its ResourceLocation path, so the
     * registry entry and the sound's id match. Keep both in step when renaming.
     */
    public static final RegistryObject<SoundEvent> MYSTERY_GO = SOUNDS.register("lostsoul_mysterygo",
            () -> SoundEvent.m_262824_(new ResourceLocation("lostsoul", "lostsoul_mysterygo")));

    public static final RegistryObject<SoundEvent> GENOCIDE_MUSIC = SOUNDS.register("genocide_music",
            () -> SoundEvent.m_262824_(new ResourceLocation("lostsoul", "genocide_music")));

    public static final RegistryObject<SoundEvent> HERE_WE_ARE = SOUNDS.register("mus_hereweare",
            () -> SoundEvent.m_262824_(new ResourceLocation("lostsoul", "mus_hereweare")));

    public static final RegistryObject<SoundEvent> SOUND_START_FOR_U = SOUNDS.register("sound_start_for_u",
            () -> SoundEvent.m_262824_(new ResourceLocation("lostsoul", "sound_start_for_u")));

    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
