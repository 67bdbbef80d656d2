/* Stand-in for Minecraft 1.8.9's TextureUtil: ids from a counter; no GPU to upload to. */
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

public class TextureUtil {
    private static final AtomicInteger nextId = new AtomicInteger(1);

    public static int func_110996_a() { return nextId.getAndIncrement(); }
    public static void func_147942_a(int textureId) {}
    public static int func_110989_a(int textureId, BufferedImage image, boolean blur, boolean clamp) { return textureId; }
}
