/* Stand-in for Minecraft 1.8.9's TextureUtil: ids from a counter; an upload keeps the image per id. */
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TextureUtil {
    private static final AtomicInteger nextId = new AtomicInteger(1);
    /** Last image uploaded to each texture id (what the GPU would hold). */
    public static final Map<Integer, BufferedImage> uploaded = new ConcurrentHashMap<>();
    /** Number of uploads per texture id. */
    public static final Map<Integer, Integer> uploads = new ConcurrentHashMap<>();

    public static int func_110996_a() { return nextId.getAndIncrement(); }

    public static void func_147942_a(int textureId) {
        uploaded.remove(textureId);
        uploads.remove(textureId);
    }

    public static int func_110989_a(int textureId, BufferedImage image, boolean blur, boolean clamp) {
        uploaded.put(textureId, image);
        uploads.merge(textureId, 1, Integer::sum);
        return textureId;
    }

    public static void func_110988_a(int textureId, int[] data, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, data, 0, width);
        func_110989_a(textureId, image, false, false);
    }
}
