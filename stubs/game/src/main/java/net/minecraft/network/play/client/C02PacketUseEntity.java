/* Stand-in for Minecraft 1.8.9's C02PacketUseEntity. */
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.*;

public class C02PacketUseEntity implements Packet<INetHandler> {
    /**
     * Ignores both arguments, which Minecraft's packet stores.
     */
    public C02PacketUseEntity(Entity entity, Action action) {}

    @Override public void func_148833_a(INetHandler handler) {}

    public enum Action { ATTACK }
}
