/* Stand-in for Minecraft 1.8.9's TextureAtlasSprite: a named region of a texture and its UVs. */
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureAtlasSprite {
    private final String field_110984_i;
    protected List<int[][]> field_110976_a = new ArrayList<>();
    protected boolean field_130222_e;
    protected int field_110975_c;
    protected int field_110974_d;
    protected int field_130223_c;
    protected int field_130224_d;
    private float field_110979_l;
    private float field_110980_m;
    private float field_110977_n;
    private float field_110978_o;

    protected TextureAtlasSprite(String iconName) { field_110984_i = iconName; }

    /** Places the sprite at originX/originY in a texture of inX x inY (a whole-image sprite spans 0..1). */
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

    public String func_94215_i() { return field_110984_i; }
}
