/* Stand-in for Minecraft 1.8.9's S1CPacketEntityMetadata. */
package net.minecraft.network.play.server;

import java.util.List;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.DataWatcher;
import net.minecraft.network.Packet;

public class S1CPacketEntityMetadata implements Packet<NetHandlerPlayClient> {
    private final int field_149379_a;
    private final List<DataWatcher.WatchableObject> field_149378_b;

    /**
     * Takes the list directly, where Minecraft takes a DataWatcher and a flag.
     */
    public S1CPacketEntityMetadata(int entityId, List<DataWatcher.WatchableObject> values) {
        field_149379_a = entityId;
        field_149378_b = values;
    }

    @Override public void func_148833_a(NetHandlerPlayClient handler) { handler.handleEntityMetadata(this); }
    public List<DataWatcher.WatchableObject> func_149376_c() { return field_149378_b; }
    public int func_149375_d() { return field_149379_a; }
}
