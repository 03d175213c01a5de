// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.UUID;

public class FriendlyByteBuf {
    private ByteBuffer buffer = ByteBuffer.allocate(32);

    public void writeByte(int value) {
        ensure(1).put((byte) value);
    }

    /**
     * Reads need flip first here; Netty's buffer keeps separate read and write positions.
     */
    public byte readByte() {
        return buffer.get();
    }

    public FriendlyByteBuf m_130077_(UUID uuid) {
        ensure(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID m_130259_() {
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    /** Ends writing: what was written is read from the start. */
    public FriendlyByteBuf flip() {
        buffer.flip();
        return this;
    }

    private ByteBuffer ensure(int bytes) {
        if (buffer.remaining() < bytes) {
            buffer = ByteBuffer.allocate(buffer.capacity() * 2 + bytes).put(buffer.flip());
        }
        return buffer;
    }
}
