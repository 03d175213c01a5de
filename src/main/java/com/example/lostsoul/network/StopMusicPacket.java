/*
 * Carries one player UUID over the mod channel to end that player's looping music. encode writes
 * the UUID, decode reads it back, and handle queues the stop, which runs only on the client.
 */
package com.example.lostsoul.network;

import com.example.lostsoul.client.sound.LoopingMusicManager;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Packet to stop looping music for a player
 */
public class StopMusicPacket {

    private final UUID playerId;

    public StopMusicPacket(UUID playerId) {
        this.playerId = playerId;
    }

    public static void encode(StopMusicPacket packet, FriendlyByteBuf buffer) {
        // The wire format is the bare UUID, so decode must read exactly this and nothing more.
        buffer.m_130077_(packet.playerId);
    }

    public static StopMusicPacket decode(FriendlyByteBuf buffer) {
        return new StopMusicPacket(buffer.m_130259_());
    }

    public static void handle(StopMusicPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // Handlers are called off the main thread, so the stop is queued onto it. DistExecutor
        // keeps the client-only LoopingMusicManager from being reached on a dedicated server.
        ctx.get().enqueueWork(() ->
                // Only run client-side code on the client
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                        () -> LoopingMusicManager.stopLoop(packet.playerId)
                )
        );
        // Marked handled at once, outside the queued work, so the channel does not treat the
        // packet as unhandled.
        ctx.get().setPacketHandled(true);
    }
}
