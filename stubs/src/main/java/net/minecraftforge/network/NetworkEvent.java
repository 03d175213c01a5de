// Stand-in for Forge's NetworkEvent and its Context.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;

public class NetworkEvent {
    public static class Context {
        private boolean packetHandled;

        public void enqueueWork(Runnable work) {
            // Always queues on the client, whatever side received the packet.
            Minecraft.m_91087_().m_6937_(work);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
