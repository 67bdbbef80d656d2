/* Stand-in for Minecraft 1.8.9's Tessellator: draw records one frame line instead of drawing. */
package net.minecraft.client.renderer;

import gg.fenredex.stubs.Frame;
import net.minecraft.client.renderer.texture.TextureManager;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final WorldRenderer field_178183_a = new WorldRenderer();

    public static Tessellator func_178181_a() { return INSTANCE; }
    public WorldRenderer func_178180_c() { return field_178183_a; }

    public void func_78381_a() {
        WorldRenderer renderer = field_178183_a;
        StringBuilder matrix = new StringBuilder();
        // Each matrix entry is rounded to three decimals, and adding 0f turns -0.0 into 0.0, so
        // both signs of zero print alike.
        for (float v : GlStateManager.modelView) matrix.append(matrix.length() == 0 ? "" : ",").append(Math.round(v * 1000) / 1000f + 0f);
        String shape = renderer.mode == 7 ? "quads " + renderer.vertexCount / 4 : "vertices " + renderer.vertexCount + " mode=" + renderer.mode;
        Frame.record(shape + " texture=" + TextureManager.bound + " matrix=[" + matrix + "]");
        renderer.vertexCount = 0;
    }
}
