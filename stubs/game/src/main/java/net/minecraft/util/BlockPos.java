/* Stand-in for Minecraft 1.8.9's BlockPos. */
package net.minecraft.util;

public class BlockPos extends Vec3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public BlockPos func_177982_a(int x, int y, int z) {
        return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    public BlockPos func_177972_a(EnumFacing facing) {
        Vec3i d = facing.func_176730_m();
        return func_177982_a(d.func_177958_n(), d.func_177956_o(), d.func_177952_p());
    }
}
