/* Stand-in for Minecraft 1.8.9's ItemCameraTransforms (models here carry no "display" transforms). */
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public static final ItemCameraTransforms field_178357_a = new ItemCameraTransforms(ItemTransformVec3f.field_178366_a, ItemTransformVec3f.field_178366_a);
    public final ItemTransformVec3f field_181698_n;
    public final ItemTransformVec3f field_181699_o;

    public ItemCameraTransforms(ItemTransformVec3f ground, ItemTransformVec3f fixed) {
        field_181698_n = ground;
        field_181699_o = fixed;
    }

    /** Applies the transform to the GL matrix: only default transforms exist here, and they change nothing. */
    public void func_181689_a(TransformType type) { }

    public ItemTransformVec3f func_181688_b(TransformType type) {
        switch (type) {
            case GROUND: return field_181698_n;
            case FIXED: return field_181699_o;
            default: return ItemTransformVec3f.field_178366_a;
        }
    }

    public enum TransformType { NONE, THIRD_PERSON, FIRST_PERSON, HEAD, GUI, GROUND, FIXED }
}
