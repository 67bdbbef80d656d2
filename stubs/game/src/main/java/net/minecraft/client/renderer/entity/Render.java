/* Stand-in for Minecraft 1.8.9's Render. */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected Render(RenderManager renderManager) {}

    /**
     * Empty here; the game's Render draws the name tag.
     */
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {}
    public void func_110776_a(ResourceLocation location) { Minecraft.func_71410_x().func_110434_K().func_110577_a(location); }
}
