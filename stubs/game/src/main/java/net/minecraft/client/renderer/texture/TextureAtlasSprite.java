/* Stand-in for Minecraft 1.8.9's TextureAtlasSprite. */
package net.minecraft.client.renderer.texture;

import java.util.*;

public class TextureAtlasSprite {
    protected List<int[][]> field_110976_a = new ArrayList<>();
    protected boolean field_130222_e;
    protected int field_110975_c, field_110974_d, field_130223_c, field_130224_d;
    private float field_110979_l, field_110980_m, field_110977_n, field_110978_o;

    /**
     * The icon name is dropped; the game's sprite stores it for its name getter.
     */
    protected TextureAtlasSprite(String iconName) {}

    public void func_110971_a(int inX, int inY, int originX, int originY, boolean rotated) {
        field_110975_c = originX;
        field_110974_d = originY;
        field_130222_e = rotated;
        field_110979_l = (float) originX / inX;
        field_110980_m = (float) (originX + field_130223_c) / inX;
        field_110977_n = (float) originY / inY;
        field_110978_o = (float) (originY + field_130224_d) / inY;
    }

    public float func_94214_a(double u) { return field_110979_l + (field_110980_m - field_110979_l) * (float) u / 16.0F; }
    public float func_94207_b(double v) { return field_110977_n + (field_110978_o - field_110977_n) * (float) v / 16.0F; }
    public int func_110970_k() { return field_110976_a.size(); }
}
