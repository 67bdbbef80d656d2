/* Stand-in for Minecraft 1.8.9's GlStateManager: no GL; only the model-view matrix is kept, for the frame lines. */
package net.minecraft.client.renderer;

public class GlStateManager {
    public static final float[] modelView = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    private static final java.util.ArrayDeque<float[]> saved = new java.util.ArrayDeque<>();

    public static void func_179094_E() { saved.push(modelView.clone()); }
    public static void func_179121_F() { System.arraycopy(saved.pop(), 0, modelView, 0, 16); }

    public static void func_179147_l() {}
    public static void func_179112_b(int src, int dst) {}
    public static void func_179091_B() {}
    public static void func_179131_c(float red, float green, float blue, float alpha) {}
}
