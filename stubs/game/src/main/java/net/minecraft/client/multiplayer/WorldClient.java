/* Stand-in for Minecraft 1.8.9's WorldClient. */
package net.minecraft.client.multiplayer;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class WorldClient extends World {
    /** removeEntityFromWorld */
    public Entity func_73028_b(int id) {
        Entity entity = func_73045_a(id);
        if (entity != null) func_72900_e(entity);
        return entity;
    }
}
