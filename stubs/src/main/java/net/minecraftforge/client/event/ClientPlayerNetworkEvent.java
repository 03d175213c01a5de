// Stand-in for Forge's ClientPlayerNetworkEvent: LoggingIn fires on the client once its local player exists.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event {
    public static class LoggingIn extends ClientPlayerNetworkEvent {
    }
}
