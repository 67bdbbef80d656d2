/* Stand-in for Minecraft 1.8.9's BlockPos. */
package net.minecraft.util;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public BlockPos func_177972_a(EnumFacing facing) {
        Vec3i d = facing.func_176730_m();
        return new BlockPos(func_177958_n() + d.func_177958_n(), func_177956_o() + d.func_177956_o(), func_177952_p() + d.func_177952_p());
    }
}
