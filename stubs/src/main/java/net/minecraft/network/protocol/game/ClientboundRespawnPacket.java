// Stand-in for Minecraft's ClientboundRespawnPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Carries only the dimension key, while Minecraft's respawn packet also carries game mode, seed
 * and other respawn data.
 */
public record ClientboundRespawnPacket(ResourceKey<Level> dimension) {
}
