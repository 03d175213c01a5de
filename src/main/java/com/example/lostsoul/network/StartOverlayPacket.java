/*
 * Tells the client to begin CharaErrorOverlay's overlay for one player, identified by a UUID. The
 * id is the only payload, so encode and decode just write and read it in matching order. handle
 * defers the call to the main thread and skips it entirely when not on a client.
 */
package com.example.lostsoul.network;

import com.example.lostsoul.client.overlay.CharaErrorOverlay;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Packet sent from server to client to start overlay for a player
 */
public class StartOverlayPacket {

    private final UUID playerId;

    public StartOverlayPacket(UUID playerId) {
        this.playerId = playerId;
    }

    public static void encode(StartOverlayPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130077_(packet.playerId);
    }

    public static StartOverlayPacket decode(FriendlyByteBuf buffer) {
        return new StartOverlayPacket(buffer.m_130259_());
    }

    public static void handle(StartOverlayPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->
                // Only run client-side code on the client
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                        () -> CharaErrorOverlay.startOverlay(packet.playerId)
                )
        );
        // The packet is marked handled at once, even though the overlay only starts later when the
        // queued task runs.
        ctx.get().setPacketHandled(true);
    }
}
