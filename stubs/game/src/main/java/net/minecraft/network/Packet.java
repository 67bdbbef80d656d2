/* Stand-in for Minecraft 1.8.9's Packet. */
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
    /** processPacket */
    void func_148833_a(T handler);
}
