/* Stand-in for Minecraft 1.8.9's EntityMob. */
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public abstract class EntityMob extends EntityLiving {
    public EntityMob(World world) { super(world); }
}
