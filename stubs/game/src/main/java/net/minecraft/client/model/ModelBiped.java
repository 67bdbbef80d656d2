/* Stand-in for Minecraft 1.8.9's ModelBiped. */
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c = new ModelRenderer(this), field_78115_e = new ModelRenderer(this), field_178723_h = new ModelRenderer(this),
        field_178724_i = new ModelRenderer(this), field_178721_j = new ModelRenderer(this), field_178722_k = new ModelRenderer(this);

    /**
     * modelSize is ignored and no boxes are added; only the limb pivots are set.
     */
    public ModelBiped(float modelSize) {
        field_178723_h.func_78793_a(-5, 2, 0);
        field_178724_i.func_78793_a(5, 2, 0);
        field_178721_j.func_78793_a(-1.9F, 12, 0);
        field_178722_k.func_78793_a(1.9F, 12, 0);
    }
}
