/* Stand-in for Minecraft 1.8.9's VertexFormat. */
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    private final int size;

    public VertexFormat(int size) { this.size = size; }
    public int func_181719_f() { return size / 4; }
}
