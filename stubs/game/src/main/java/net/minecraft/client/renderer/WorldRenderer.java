/* Stand-in for Minecraft 1.8.9's WorldRenderer: a growing buffer of raw vertex ints. */
package net.minecraft.client.renderer;

import java.util.Arrays;
import net.minecraft.client.renderer.vertex.VertexFormat;

public class WorldRenderer {
    int[] data;
    int vertexCount;
    int mode;
    VertexFormat format;
    boolean drawing;

    public WorldRenderer(int bufferSize) { data = new int[bufferSize]; }

    public void func_181668_a(int glMode, VertexFormat vertexFormat) {
        if (drawing) throw new IllegalStateException("Already building!");
        drawing = true;
        vertexCount = 0;
        mode = glMode;
        format = vertexFormat;
    }

    public void func_178977_d() {
        if (!drawing) throw new IllegalStateException("Not building!");
        drawing = false;
    }

    public void func_178981_a(int[] vertexData) {
        int start = vertexCount * format.func_181719_f();
        if (start + vertexData.length > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, start + vertexData.length));
        System.arraycopy(vertexData, 0, data, start, vertexData.length);
        vertexCount += vertexData.length / format.func_181719_f();
    }

    /** Sets the colour of the last four vertices (stored ABGR, as GL reads the bytes). */
    public void func_178968_d(int argb) {
        int abgr = argb & 0xFF00FF00 | (argb >> 16 & 0xFF) | (argb & 0xFF) << 16;
        for (int i = 1; i <= 4; i++) data[((vertexCount - i) * format.func_177338_f() + format.func_177340_e()) / 4] = abgr;
    }

    /** Sets the normal of the last four vertices, packed as three signed bytes. */
    public void func_178975_e(float x, float y, float z) {
        int packed = ((byte) (int) (x * 127) & 255) | ((byte) (int) (y * 127) & 255) << 8 | ((byte) (int) (z * 127) & 255) << 16;
        for (int i = 1; i <= 4; i++) data[((vertexCount - i) * format.func_177338_f() + format.func_177342_c()) / 4] = packed;
    }
}
