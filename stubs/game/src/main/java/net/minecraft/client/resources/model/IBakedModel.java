/* Stand-in for Minecraft 1.8.9's IBakedModel. */
package net.minecraft.client.resources.model;

import java.util.List;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.util.EnumFacing;

public interface IBakedModel {
    List<BakedQuad> func_177551_a(EnumFacing facing);
    List<BakedQuad> func_177550_a();
    boolean func_177556_c();
    ItemCameraTransforms func_177552_f();
}
