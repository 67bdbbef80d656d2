/* Stand-in for Minecraft 1.8.9's BlockModelShapes (block state -> model; no blocks are drawn here). */
package net.minecraft.client.renderer;

public class BlockModelShapes {
}
