// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;

public class ClientPacketListener {
    private final Minecraft minecraft;
    private final Connection connection = new Connection(this::handle);

    public ClientPacketListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Connection m_104910_() {
        return connection;
    }

    private void handle(Object packet) {
        if (packet instanceof ClientboundSystemChatPacket chat) {
            // Prints to standard output here, where the game shows the message in the chat
            // overlay.
            System.out.println(chat.content().getString());
        } else if (packet instanceof ClientboundRespawnPacket respawn) {
            minecraft.f_91074_.setLevel(new Level(respawn.dimension(), true));
        } else if (packet instanceof ClientboundCustomPayloadPacket payload) {
            NetworkRegistry.CHANNELS.get(payload.channel()).receive(payload.data(), new NetworkEvent.Context());
        }
    }
}
