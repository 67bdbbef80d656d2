/* Stand-in for Minecraft 1.8.9's PacketThreadUtil. */
package net.minecraft.network;

import net.minecraft.util.IThreadListener;

public class PacketThreadUtil {
    public static <T extends INetHandler> void checkThreadAndEnqueue(Packet<T> packet, T handler, IThreadListener listener) {
        if (!listener.func_152345_ab()) {
            listener.func_152344_a(() -> packet.func_148833_a(handler));
            throw ThreadQuickExitException.field_179886_a;
        }
    }
}
