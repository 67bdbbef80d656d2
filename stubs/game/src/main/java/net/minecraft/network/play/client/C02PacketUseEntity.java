/* Stand-in for Minecraft 1.8.9's C02PacketUseEntity: the player attacked or used an entity. */
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C02PacketUseEntity implements Packet<INetHandler> {
    private final int field_149567_a;
    private final Action field_149566_b;

    public C02PacketUseEntity(Entity entity, Action action) {
        field_149567_a = entity.func_145782_y();
        field_149566_b = action;
    }

    /** Server-bound: there is no server handler in the stand-in game. */
    @Override public void func_148833_a(INetHandler handler) {}

    public enum Action { INTERACT, ATTACK, INTERACT_AT }
}
