/* Stand-in for Minecraft 1.8.9's DefaultVertexFormats. */
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /** ITEM: position 3 floats, colour 4 bytes, texture 2 floats, normal 3 bytes + padding (28 bytes). */
    public static final VertexFormat field_176599_b = new VertexFormat(28, 12, 24);
}
