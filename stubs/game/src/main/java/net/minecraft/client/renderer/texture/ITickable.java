/* Stand-in for Minecraft 1.8.9's texture ITickable. */
package net.minecraft.client.renderer.texture;

public interface ITickable {
    void func_110550_d();
}
