/* Stand-in for Minecraft 1.8.9's SimpleBakedModel. */
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.util.EnumFacing;

public class SimpleBakedModel implements IBakedModel {
    protected final List<BakedQuad> field_177563_a;
    protected final Map<EnumFacing, List<BakedQuad>> field_177561_b;
    protected final boolean field_177562_d;
    protected final ItemCameraTransforms field_177558_f;

    /**
     * Takes no ambient occlusion or particle texture, which the game's constructor does.
     */
    public SimpleBakedModel(List<BakedQuad> generalQuads, Map<EnumFacing, List<BakedQuad>> faceQuads, boolean gui3d, ItemCameraTransforms transforms) {
        field_177563_a = generalQuads;
        field_177561_b = faceQuads;
        field_177562_d = gui3d;
        field_177558_f = transforms;
    }

    @Override public List<BakedQuad> func_177551_a(EnumFacing facing) { return field_177561_b.getOrDefault(facing, List.of()); }
    @Override public List<BakedQuad> func_177550_a() { return field_177563_a; }
    @Override public boolean func_177556_c() { return field_177562_d; }
    @Override public ItemCameraTransforms func_177552_f() { return field_177558_f; }
}
