// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** Of a block's properties, the stand-in keeps only whether it is air and whether it has collision. */
    public static class Properties {
        boolean hasCollision = true;
        boolean isAir;

        public static Properties m_284310_() {
            return new Properties();
        }

        /**
         * This setter and the next three ignore their arguments, while the game stores each value.
         */
        public Properties m_284180_(MapColor color) {
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            return this;
        }

        public Properties m_60999_() {
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            return this;
        }

        public Properties m_60910_() {
            this.hasCollision = false;
            return this;
        }

        public Properties m_280658_() {
            this.isAir = true;
            // Also clears collision, which the game's setter leaves to a separate call.
            return this.m_60910_();
        }
    }
}
