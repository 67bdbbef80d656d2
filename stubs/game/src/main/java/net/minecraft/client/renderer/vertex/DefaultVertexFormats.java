/* Stand-in for Minecraft 1.8.9's DefaultVertexFormats. */
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_176599_b = new VertexFormat(28);
}
