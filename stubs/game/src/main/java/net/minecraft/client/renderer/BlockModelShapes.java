/* Stand-in for Minecraft 1.8.9's BlockModelShapes. */
package net.minecraft.client.renderer;

public class BlockModelShapes {
}
