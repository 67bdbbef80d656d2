/* Stand-in for Minecraft 1.8.9's TextureManager. */
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager implements ITickable {
    public static volatile ResourceLocation bound;
    private final Map<ResourceLocation, ITextureObject> field_110585_a = new ConcurrentHashMap<>();
    private final IResourceManager field_110582_d;

    public TextureManager(IResourceManager resourceManager) { field_110582_d = resourceManager; }

    /**
     * Only records the location; the game loads an unregistered texture here and binds it.
     */
    public void func_110577_a(ResourceLocation location) { bound = location; }

    public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
        try {
            texture.func_110551_a(field_110582_d);
        } catch (IOException e) {
            System.err.println("Failed to load texture: " + location + " (" + e + ")");
            return false;
        }
        field_110585_a.put(location, texture);
        return true;
    }

    public ITextureObject func_110581_b(ResourceLocation location) { return field_110585_a.get(location); }

    public void func_147645_c(ResourceLocation location) {
        ITextureObject texture = field_110585_a.remove(location);
        if (texture != null) TextureUtil.func_147942_a(texture.func_110552_b());
    }

    @Override public void func_110550_d() {
        for (ITextureObject texture : field_110585_a.values()) if (texture instanceof ITickable) ((ITickable) texture).func_110550_d();
    }
}
