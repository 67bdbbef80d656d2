/* Stand-in for Minecraft 1.8.9's EntityOtherPlayerMP. */
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.World;

public class EntityOtherPlayerMP extends AbstractClientPlayer {
    /**
     * Unlike the game's constructor, this one sets no step height and no no-clip flag.
     */
    public EntityOtherPlayerMP(World world, GameProfile profile) { super(world, profile); }
}
