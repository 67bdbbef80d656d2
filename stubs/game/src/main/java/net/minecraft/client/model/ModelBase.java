/* Stand-in for Minecraft 1.8.9's ModelBase: a model's parts. */
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelBase {
    public List<ModelRenderer> field_78092_r = new ArrayList<>();
}
