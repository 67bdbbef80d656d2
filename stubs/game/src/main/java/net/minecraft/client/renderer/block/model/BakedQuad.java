/* Stand-in for Minecraft 1.8.9's BakedQuad. */
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

public class BakedQuad {
    protected final int[] field_178215_a;
    protected final EnumFacing field_178214_c;

    /**
     * tintIndex is not kept, unlike Minecraft, which stores it for tinting.
     */
    public BakedQuad(int[] vertexData, int tintIndex, EnumFacing face) {
        field_178215_a = vertexData;
        field_178214_c = face;
    }

    public int[] func_178209_a() { return field_178215_a; }
    public EnumFacing func_178210_d() { return field_178214_c; }
}
