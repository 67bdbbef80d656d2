/* Stand-in for Minecraft 1.8.9's EntityPlayerSP. */
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/**
 * Chat messages are printed to standard output with a [CHAT] prefix instead of going to the
 * in-game chat.
 */
public class EntityPlayerSP extends AbstractClientPlayer {
    public final NetHandlerPlayClient field_71174_a;

    public EntityPlayerSP(Minecraft mc, World world, NetHandlerPlayClient netHandler) {
        super(world, netHandler.func_175105_e());
        field_71174_a = netHandler;
    }

    /** dropOneItem */
    @Override public EntityItem func_71040_bB(boolean dropAll) { return super.func_71040_bB(dropAll); }

    /** addChatMessage */
    public void func_145747_a(IChatComponent component) { System.out.println("[CHAT] " + component.func_150260_c()); }
}
