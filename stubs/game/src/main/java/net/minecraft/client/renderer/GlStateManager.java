/* Stand-in for Minecraft 1.8.9's GlStateManager: plain GL state, no GL. */
package net.minecraft.client.renderer;

public class GlStateManager {
    /** Current model-view matrix (column-major as GL); UMatrixStack.runWithGlobalState sets it. */
    public static final float[] modelView = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    public static boolean blend;
    public static boolean rescaleNormal;
    public static int blendSrc = 1, blendDst = 0;
    public static final float[] color = {1, 1, 1, 1};
    public static int boundTexture;

    public static void func_179147_l() { blend = true; }

    public static void func_179112_b(int src, int dst) {
        blendSrc = src;
        blendDst = dst;
    }

    public static void func_179091_B() { rescaleNormal = true; }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
    }

    public static void func_179144_i(int texture) { boundTexture = texture; }
}
