/* Stand-in for Minecraft 1.8.9's ModelPlayer. */
package net.minecraft.client.model;

public class ModelPlayer extends ModelBiped {
    public ModelPlayer(float modelSize, boolean smallArms) {
        super(modelSize);
        if (smallArms) {
            field_178724_i.func_78793_a(5, 2.5F, 0);
            field_178723_h.func_78793_a(-5, 2.5F, 0);
        }
    }
}
