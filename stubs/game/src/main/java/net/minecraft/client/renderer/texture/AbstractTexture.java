/* Stand-in for Minecraft 1.8.9's AbstractTexture: a texture id (no GL, so no blur/mipmap state). */
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements ITextureObject {
    protected int field_110553_a = -1;

    @Override public void func_174936_b(boolean blur, boolean mipmap) {}
    @Override public void func_174935_a() {}

    @Override public int func_110552_b() {
        if (field_110553_a == -1) field_110553_a = TextureUtil.func_110996_a();
        return field_110553_a;
    }
}
