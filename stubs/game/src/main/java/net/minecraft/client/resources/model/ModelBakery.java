/* Stand-in for Minecraft 1.8.9's ModelBakery (Forge-patched bakeModel): bakes model elements into quads. */
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.*;
import net.minecraftforge.client.model.ITransformation;

public class ModelBakery {
    private static final String[] FACE_CORNERS = {"001000100101", "010011111110", "110100000010", "011001101111", "010000001011", "111101100110"};
    protected final Map<ResourceLocation, TextureAtlasSprite> field_177599_g = new HashMap<>();

    public ModelBakery(IResourceManager resourceManager, TextureMap textureMap, BlockModelShapes blockModelShapes) {}

    /**
     * uvLocked is ignored and rotation only changes the cull face, while the game also rotates
     * vertex positions.
     */
    protected IBakedModel bakeModel(ModelBlock model, ITransformation rotation, boolean uvLocked) {
        List<BakedQuad> general = new ArrayList<>();
        Map<EnumFacing, List<BakedQuad>> byFace = new HashMap<>();
        for (BlockPart part : model.func_178298_a()) {
            for (Map.Entry<EnumFacing, BlockPartFace> e : part.field_178240_c.entrySet()) {
                BlockPartFace face = e.getValue();
                TextureAtlasSprite sprite = field_177599_g.get(new ResourceLocation(model.func_178308_c(face.field_178242_d)));
                BakedQuad quad = makeBakedQuad(part, face, sprite, e.getKey());
                if (face.field_178244_b == null) general.add(quad);
                else byFace.computeIfAbsent(rotation.rotate(face.field_178244_b), f -> new ArrayList<>()).add(quad);
            }
        }
        return new SimpleBakedModel(general, byFace, model.func_178311_c(), ItemCameraTransforms.field_178357_a);
    }

    private static BakedQuad makeBakedQuad(BlockPart part, BlockPartFace face, TextureAtlasSprite sprite, EnumFacing facing) {
        String corners = FACE_CORNERS[facing.ordinal()];
        int[] data = new int[28];
        for (int v = 0; v < 4; v++) {
            for (int axis = 0; axis < 3; axis++) {
                float[] corner = corners.charAt(v * 3 + axis) == '0' ? part.field_178241_a : part.field_178239_b;
                data[v * 7 + axis] = Float.floatToRawIntBits(corner[axis] / 16f);
            }
            data[v * 7 + 3] = -1;
            data[v * 7 + 4] = Float.floatToRawIntBits(sprite.func_94214_a(face.getU(v)));
            data[v * 7 + 5] = Float.floatToRawIntBits(sprite.func_94207_b(face.getV(v)));
        }
        // The game passes the face's tint index here; this stub always passes -1.
        return new BakedQuad(data, -1, facing);
    }
}
