/* Stand-in for Minecraft 1.8.9's NetHandlerPlayClient. */
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.network.*;
import net.minecraft.network.play.server.*;

public class NetHandlerPlayClient implements INetHandler {
    private final Minecraft field_147299_f;
    private final GameProfile field_175107_d;
    private WorldClient field_147300_g;
    private final Map<UUID, NetworkPlayerInfo> field_147310_i = new ConcurrentHashMap<>();

    public NetHandlerPlayClient(Minecraft mc, GameProfile profile) {
        field_147299_f = mc;
        field_175107_d = profile;
    }

    public void setWorld(WorldClient world) { field_147300_g = world; }

    public void receive(Packet<NetHandlerPlayClient> packet) {
        try {
            packet.func_148833_a(this);
        } catch (ThreadQuickExitException ignored) {
        }
    }

    /**
     * Packets are dropped here; Minecraft's handler sends them through its network manager.
     */
    public void addToSendQueue(Packet packet) {}

    public void handleEntityMetadata(S1CPacketEntityMetadata packetIn) {
        PacketThreadUtil.checkThreadAndEnqueue(packetIn, this, field_147299_f);
        Entity entity = field_147300_g.func_73045_a(packetIn.func_149375_d());
        if (entity != null && packetIn.func_149376_c() != null) {
            entity.func_70096_w().updateWatchedObjectsFromList(packetIn.func_149376_c());
        }
    }

    public void handleCollectItem(S0DPacketCollectItem packetIn) {
        PacketThreadUtil.checkThreadAndEnqueue(packetIn, this, field_147299_f);
        Entity entity = field_147300_g.func_73045_a(packetIn.func_149354_c());
        // The entity is only removed; Minecraft also plays the pickup sound and spawns the pickup
        // particle.
        if (entity != null) {
            field_147300_g.func_73028_b(packetIn.func_149354_c());
        }
    }

    public NetworkPlayerInfo func_175102_a(UUID id) { return field_147310_i.get(id); }

    public NetworkPlayerInfo addPlayerInfo(GameProfile profile) { return field_147310_i.computeIfAbsent(profile.getId(), id -> new NetworkPlayerInfo(profile)); }

    public void removePlayerInfo(UUID id) { field_147310_i.remove(id); }

    public GameProfile func_175105_e() { return field_175107_d; }
}
