/* Stand-in for Minecraft 1.8.9's EntityZombie. */
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityZombie extends EntityLiving {
    public EntityZombie(World world) { super(world); }

    /**
     * The name is fixed, whereas the game's name would give an entity's custom name when one is
     * set.
     */
    @Override public String func_70005_c_() { return "Zombie"; }
}
