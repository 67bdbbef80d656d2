/* Stand-in for Minecraft 1.8.9's EntityPlayerSP: the local player. */
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    public final NetHandlerPlayClient field_71174_a;
    protected Minecraft field_71159_c;

    public EntityPlayerSP(Minecraft mc, World world, NetHandlerPlayClient netHandler) {
        super(world, netHandler.func_175105_e());
        field_71174_a = netHandler;
        field_71159_c = mc;
    }

    /** dropOneItem: the game asks the server to drop the held item; with no server here, the player drops it itself. */
    @Override public EntityItem func_71040_bB(boolean dropAll) { return super.func_71040_bB(dropAll); }

    /** addChatMessage: shows the message in the chat (here, standard output). */
    public void func_145747_a(IChatComponent component) { System.out.println("[CHAT] " + component.func_150260_c()); }
}
