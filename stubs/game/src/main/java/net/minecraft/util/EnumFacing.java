/* Stand-in for Minecraft 1.8.9's EnumFacing. */
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final Vec3i directionVec;

    EnumFacing(int x, int y, int z) { directionVec = new Vec3i(x, y, z); }

    public int func_176745_a() { return ordinal(); }
    public Vec3i func_176730_m() { return directionVec; }
}
