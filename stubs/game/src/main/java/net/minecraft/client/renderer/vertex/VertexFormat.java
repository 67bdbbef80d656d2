/* Stand-in for Minecraft 1.8.9's VertexFormat: its size and element offsets in bytes. */
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    private final int size;
    private final int colorOffset;
    private final int normalOffset;

    public VertexFormat(int size, int colorOffset, int normalOffset) {
        this.size = size;
        this.colorOffset = colorOffset;
        this.normalOffset = normalOffset;
    }

    public int func_177338_f() { return size; }

    public int func_181719_f() { return size / 4; }

    public int func_177340_e() { return colorOffset; }

    public int func_177342_c() { return normalOffset; }
}
