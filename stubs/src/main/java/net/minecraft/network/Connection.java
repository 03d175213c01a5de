// Stand-in for Minecraft's Connection.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Connection {
    public final List<Object> sent = new ArrayList<>();
    public Component disconnectReason;
    private final Consumer<Object> receiver;

    public Connection(Consumer<Object> receiver) {
        this.receiver = receiver;
    }

    /**
     * Delivers each packet at once to the receiver, with no network in between.
     */
    public void m_129512_(Object packet) {
        sent.add(packet);
        receiver.accept(packet);
    }

    public void m_129507_(Component reason) {
        if (disconnectReason == null) {
            disconnectReason = reason;
            System.out.println("Disconnected: " + reason.getString());
        }
    }
}
