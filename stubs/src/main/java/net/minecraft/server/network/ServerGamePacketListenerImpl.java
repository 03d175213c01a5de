// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;

public class ServerGamePacketListenerImpl {
    public final Connection f_9742_;

    public ServerGamePacketListenerImpl(Connection connection) {
        this.f_9742_ = connection;
    }

    public void m_9829_(Object packet) {
        f_9742_.m_129512_(packet);
    }

    /**
     * Disconnects the connection directly, unlike Minecraft, which first sends the client a
     * disconnect packet.
     */
    public void m_9942_(Component reason) {
        f_9742_.m_129507_(reason);
    }
}
