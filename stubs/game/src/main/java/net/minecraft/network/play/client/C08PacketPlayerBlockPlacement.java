/* Stand-in for Minecraft 1.8.9's C08PacketPlayerBlockPlacement. */
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.*;
import net.minecraft.util.BlockPos;

public class C08PacketPlayerBlockPlacement implements Packet<INetHandler> {
    /**
     * Keeps none of its arguments, unlike Minecraft's packet, which stores them all.
     */
    public C08PacketPlayerBlockPlacement(BlockPos pos, int placedBlockDirection, ItemStack stack, float x, float y, float z) {}

    @Override public void func_148833_a(INetHandler handler) {}
}
