/* Stand-in for Minecraft 1.8.9's ModelRenderer: one model part's pivot, rotation and offset (no boxes). */
package net.minecraft.client.model;

public class ModelRenderer {
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public float field_82906_o;
    public float field_82908_p;
    public float field_82907_q;

    public ModelRenderer(ModelBase model) { model.field_78092_r.add(this); }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }
}
