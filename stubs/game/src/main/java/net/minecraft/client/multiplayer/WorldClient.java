/* Stand-in for Minecraft 1.8.9's WorldClient: the client's copy of the world. */
package net.minecraft.client.multiplayer;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class WorldClient extends World {
    private final NetHandlerPlayClient field_73035_a;

    public WorldClient(NetHandlerPlayClient netHandler) {
        super(true);
        field_73035_a = netHandler;
    }

    /** removeEntityFromWorld */
    public Entity func_73028_b(int id) {
        Entity entity = func_73045_a(id);
        if (entity != null) func_72900_e(entity);
        return entity;
    }
}
