/* Stand-in for Minecraft 1.8.9's C08PacketPlayerBlockPlacement: the player used an item on a block. */
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;

public class C08PacketPlayerBlockPlacement implements Packet<INetHandler> {
    private final BlockPos field_179726_a;
    private final int field_149579_d;
    private final ItemStack field_149580_e;
    private final float field_149577_f, field_149578_g, field_149584_h;

    public C08PacketPlayerBlockPlacement(BlockPos pos, int placedBlockDirection, ItemStack stack, float x, float y, float z) {
        field_179726_a = pos;
        field_149579_d = placedBlockDirection;
        field_149580_e = stack == null ? null : stack.func_77946_l();
        field_149577_f = x;
        field_149578_g = y;
        field_149584_h = z;
    }

    /** Server-bound: there is no server handler in the stand-in game. */
    @Override public void func_148833_a(INetHandler handler) {}
}
