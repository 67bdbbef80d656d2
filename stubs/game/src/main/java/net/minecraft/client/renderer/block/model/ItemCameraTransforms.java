/* Stand-in for Minecraft 1.8.9's ItemCameraTransforms. */
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public static final ItemCameraTransforms field_178357_a = new ItemCameraTransforms(ItemTransformVec3f.field_178366_a, ItemTransformVec3f.field_178366_a);
    public final ItemTransformVec3f field_181698_n, field_181699_o;

    public ItemCameraTransforms(ItemTransformVec3f ground, ItemTransformVec3f fixed) {
        field_181698_n = ground;
        field_181699_o = fixed;
    }

    /**
     * Applies nothing; Minecraft applies the transform's translation, rotation and scale to the GL
     * matrix.
     */
    public void func_181689_a(TransformType type) {}

    public ItemTransformVec3f func_181688_b(TransformType type) { return type == TransformType.GROUND ? field_181698_n : field_181699_o; }

    public enum TransformType { GROUND, FIXED }
}
