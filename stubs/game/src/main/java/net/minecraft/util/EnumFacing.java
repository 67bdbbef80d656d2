/* Stand-in for Minecraft 1.8.9's EnumFacing. */
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, new Vec3i(0, -1, 0)),
    UP(1, new Vec3i(0, 1, 0)),
    NORTH(2, new Vec3i(0, 0, -1)),
    SOUTH(3, new Vec3i(0, 0, 1)),
    WEST(4, new Vec3i(-1, 0, 0)),
    EAST(5, new Vec3i(1, 0, 0));

    private final int index;
    private final Vec3i directionVec;

    EnumFacing(int index, Vec3i directionVec) {
        this.index = index;
        this.directionVec = directionVec;
    }

    public int func_176745_a() { return index; }

    public Vec3i func_176730_m() { return directionVec; }
}
