/* Stand-in for Minecraft 1.8.9's S0DPacketCollectItem. */
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

public class S0DPacketCollectItem implements Packet<NetHandlerPlayClient> {
    private final int field_149357_a, field_149356_b;

    public S0DPacketCollectItem(int collectedItemEntityId, int entityId) {
        field_149357_a = collectedItemEntityId;
        field_149356_b = entityId;
    }

    @Override public void func_148833_a(NetHandlerPlayClient handler) { handler.handleCollectItem(this); }
    public int func_149354_c() { return field_149357_a; }
    public int func_149353_d() { return field_149356_b; }
}
