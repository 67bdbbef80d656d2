/* Stand-in for Minecraft 1.8.9's DynamicTexture: an ARGB pixel array uploaded at once. */
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import net.minecraft.client.resources.IResourceManager;

public class DynamicTexture extends AbstractTexture {
    private final int[] field_110566_b;
    private final int field_94233_j;
    private final int field_94234_k;

    public DynamicTexture(BufferedImage image) {
        field_94233_j = image.getWidth();
        field_94234_k = image.getHeight();
        field_110566_b = image.getRGB(0, 0, field_94233_j, field_94234_k, null, 0, field_94233_j);
        func_110564_a();
    }

    @Override public void func_110551_a(IResourceManager resourceManager) { }

    public void func_110564_a() { TextureUtil.func_110988_a(func_110552_b(), field_110566_b, field_94233_j, field_94234_k); }

    public int[] func_110565_c() { return field_110566_b; }
}
