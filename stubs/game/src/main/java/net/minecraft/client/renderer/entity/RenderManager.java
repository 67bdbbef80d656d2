/* Stand-in for Minecraft 1.8.9's RenderManager (the stand-in game makes its own RenderPlayer). */
package net.minecraft.client.renderer.entity;

public class RenderManager {
}
