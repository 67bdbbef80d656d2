/* Stand-in for Minecraft 1.8.9's ModelRenderer. */
package net.minecraft.client.model;

public class ModelRenderer {
    public float field_78800_c, field_78797_d, field_78798_e, field_78795_f, field_78796_g, field_78808_h, field_82906_o, field_82908_p, field_82907_q;

    /**
     * The model is ignored; Minecraft's constructor adds the renderer to the model's box list.
     */
    public ModelRenderer(ModelBase model) {}

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }
}
