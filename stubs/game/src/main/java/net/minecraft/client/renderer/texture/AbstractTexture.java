/* Stand-in for Minecraft 1.8.9's AbstractTexture: a texture id and its blur/mipmap state. */
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements ITextureObject {
    protected int field_110553_a = -1;
    protected boolean field_174940_b;
    protected boolean field_174941_c;
    protected boolean field_174938_d;
    protected boolean field_174939_e;

    public void func_174937_a(boolean blur, boolean mipmap) {
        field_174940_b = blur;
        field_174941_c = mipmap;
    }

    @Override public void func_174936_b(boolean blur, boolean mipmap) {
        field_174938_d = field_174940_b;
        field_174939_e = field_174941_c;
        func_174937_a(blur, mipmap);
    }

    @Override public void func_174935_a() { func_174937_a(field_174938_d, field_174939_e); }

    @Override public int func_110552_b() {
        if (field_110553_a == -1) field_110553_a = TextureUtil.func_110996_a();
        return field_110553_a;
    }

    public void func_147631_c() {
        if (field_110553_a != -1) {
            TextureUtil.func_147942_a(field_110553_a);
            field_110553_a = -1;
        }
    }
}
