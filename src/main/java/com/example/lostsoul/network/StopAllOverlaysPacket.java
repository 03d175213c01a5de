/*
 * Tells the client to clear every CharaErrorOverlay overlay at once. It still serialises a player
 * UUID, which encode and decode write and read in matching order. handle never reads that id, so
 * any value clears the same overlays.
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
 * Packet sent from server to client to stop all overlays
 */
public class StopAllOverlaysPacket {

    private final UUID playerId;

    public StopAllOverlaysPacket(UUID playerId) {
        this.playerId = playerId;
    }

    public static void encode(StopAllOverlaysPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130077_(packet.playerId);
    }

    public static StopAllOverlaysPacket decode(FriendlyByteBuf buffer) {
        return new StopAllOverlaysPacket(buffer.m_130259_());
    }

    public static void handle(StopAllOverlaysPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // Queued onto the main thread, where DistExecutor makes the clear a no-op when it runs on
        // a dedicated server.
        ctx.get().enqueueWork(() ->
                // Only run client-side code on the client
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                        () -> CharaErrorOverlay.clearAllOverlays()
                )
        );
        ctx.get().setPacketHandled(true);
    }
}
