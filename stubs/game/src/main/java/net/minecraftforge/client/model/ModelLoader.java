/* Stand-in for Forge 1.8.9's ModelLoader. */
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.model.ModelBakery;

public class ModelLoader extends ModelBakery {
    public ModelLoader(IResourceManager manager, TextureMap map, BlockModelShapes shapes) { super(manager, map, shapes); }
}
