/* Stand-in for Minecraft 1.8.9's AbstractClientPlayer. */
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
    private NetworkPlayerInfo field_175157_a;

    public AbstractClientPlayer(World world, GameProfile profile) { super(world, profile); }

    public boolean func_152122_n() { return func_175155_b() != null; }

    protected NetworkPlayerInfo func_175155_b() {
        NetHandlerPlayClient netHandler = Minecraft.func_71410_x().func_147114_u();
        // With no net handler the info stays null and is looked up again on a later call, whereas
        // the game's method does not check for a handler and would throw.
        if (field_175157_a == null && netHandler != null) field_175157_a = netHandler.func_175102_a(func_110124_au());
        return field_175157_a;
    }

    public ResourceLocation getLocationCape() {
        NetworkPlayerInfo info = func_175155_b();
        return info == null ? null : info.func_178861_h();
    }
}
