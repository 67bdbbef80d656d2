/* Stand-in for Minecraft 1.8.9's TextureMap (the block atlas). */
package net.minecraft.client.renderer.texture;

import net.minecraft.client.resources.IResourceManager;

public class TextureMap extends AbstractTexture {
    @Override public void func_110551_a(IResourceManager resourceManager) { }
}
