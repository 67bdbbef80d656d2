/* Stand-in for Minecraft 1.8.9's DynamicTexture. */
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import net.minecraft.client.resources.IResourceManager;

public class DynamicTexture extends AbstractTexture {
    /**
     * Keeps no pixel array, unlike the game's class.
     */
    public DynamicTexture(BufferedImage image) { TextureUtil.func_110989_a(func_110552_b(), image, false, false); }

    @Override public void func_110551_a(IResourceManager resourceManager) {}
}
