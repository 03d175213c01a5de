// Stand-in for Minecraft's LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public Entity target;

    /**
     * Stores the entity and ignores both speed limits.
     */
    public void m_24960_(Entity target, float yMaxRotSpeed, float xMaxRotAngle) {
        this.target = target;
    }
}
