/* Stand-in for Minecraft 1.8.9's WorldRenderer: counts the vertices added (nothing is drawn). */
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class WorldRenderer {
    int vertexCount;
    int mode;
    private VertexFormat format;

    public void func_181668_a(int glMode, VertexFormat vertexFormat) {
        vertexCount = 0;
        mode = glMode;
        format = vertexFormat;
    }

    public void func_178981_a(int[] vertexData) { vertexCount += vertexData.length / format.func_181719_f(); }
    /**
     * Color and normal calls do nothing; Minecraft writes them into the last vertices added.
     */
    public void func_178968_d(int argb) {}
    public void func_178975_e(float x, float y, float z) {}
}
