/*
 * Boots the mod under Forge. The constructor runs once at load and hands the mod event bus to each
 * registry holder so their deferred entries get registered. It then hooks this instance for the
 * setup and attribute events, registers the common config and a world-event listener on the global
 * bus, and assigns network message ids. The static channel and asResource are shared by the rest
 * of the mod for ids and packets. The nested ForgeEvents class adds the mod's commands when the
 * server builds its command tree.
 */
package com.example.lostsoul;

import com.example.lostsoul.block.ModBlocks;
import com.example.lostsoul.command.ModCommands;
import com.example.lostsoul.config.ModConfig;
import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.entity.custom.AmalgamateEntity;
import com.example.lostsoul.entity.custom.CharaErrorEntity;
import com.example.lostsoul.entity.custom.MysteryManEntity;
import com.example.lostsoul.events.ModWorldEvents;
import com.example.lostsoul.item.ModCreativeModeTabs;
import com.example.lostsoul.item.ModItems;
import com.example.lostsoul.network.StartMusicPacket;
import com.example.lostsoul.network.StartOverlayPacket;
import com.example.lostsoul.network.StopAllOverlaysPacket;
import com.example.lostsoul.network.StopMusicPacket;
import com.example.lostsoul.network.StopOverlayPacket;
import com.example.lostsoul.sound.ModSounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(LostSoul.MOD_ID)
public class LostSoul {
    /**
     * Namespace for every id built by asResource, and the id under which Forge loads this class.
     */
    public static final String MOD_ID = "lostsoul";
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both acceptance checks compare the other side's version string to PROTOCOL_VERSION, so a
     * peer reporting any value other than "1" is refused. The channel is named lostsoul:main
     * through asResource.
     */
    public static final SimpleChannel NETWORK_CHANNEL = NetworkRegistry.newSimpleChannel(
            asResource("main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public LostSoul() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        // Registering the instance is what lets the @SubscribeEvent methods commonSetup and
        // registerAttributes receive mod-bus events. ForgeEvents is bound separately through its
        // annotation.
        modEventBus.register(this);

        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, ModConfig.COMMON_SPEC);
        MinecraftForge.EVENT_BUS.register(new ModWorldEvents());

        // Message ids follow registration order: StartMusic 0, StopMusic 1, StartOverlay 2,
        // StopOverlay 3, StopAllOverlays 4. Both sides run this constructor, so ids match only
        // while the order is the same on each side; inserting a packet in the middle shifts every
        // later id.
        int id = 0;
        NETWORK_CHANNEL.registerMessage(id++, StartMusicPacket.class, StartMusicPacket::encode, StartMusicPacket::decode, StartMusicPacket::handle);
        NETWORK_CHANNEL.registerMessage(id++, StopMusicPacket.class, StopMusicPacket::encode, StopMusicPacket::decode, StopMusicPacket::handle);
        NETWORK_CHANNEL.registerMessage(id++, StartOverlayPacket.class, StartOverlayPacket::encode, StartOverlayPacket::decode, StartOverlayPacket::handle);
        NETWORK_CHANNEL.registerMessage(id++, StopOverlayPacket.class, StopOverlayPacket::encode, StopOverlayPacket::decode, StopOverlayPacket::handle);
        NETWORK_CHANNEL.registerMessage(id++, StopAllOverlaysPacket.class, StopAllOverlaysPacket::encode, StopAllOverlaysPacket::decode, StopAllOverlaysPacket::handle);
    }

    /**
     * For example, asResource("chara_error") gives lostsoul:chara_error, the id the tests look
     * entities and items up by.
     */
    public static ResourceLocation asResource(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // Common setup runs in parallel with other mods, so registering spawn placements is queued
        // to run on the main thread afterwards.
        event.enqueueWork(ModEntities::registerSpawnPlacements);
    }

    @SubscribeEvent
    public void registerAttributes(EntityAttributeCreationEvent event) {
        // Each of the three mob types gets its attribute set from its own entity class here. A mob
        // type registered in ModEntities without an entry in this method gets no attributes from
        // it.
        event.put(ModEntities.MYSTERY_MAN.get(), MysteryManEntity.createAttributes().m_22265_());
        event.put(ModEntities.AMALGAMATE.get(), AmalgamateEntity.createAttributes().m_22265_());
        event.put(ModEntities.CHARA_ERROR.get(), CharaErrorEntity.createAttributes().m_22265_());
    }

    /**
     * RegisterCommandsEvent is fired on the Forge game bus rather than the mod bus, so this
     * listener lives in a static class subscribed to that bus by annotation.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents {
        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            ModCommands.register(event.getDispatcher());
        }
    }
}
