/* Stand-in for Minecraft 1.8.9's IResourceManager: the stand-in game ships no resource packs. */
package net.minecraft.client.resources;

public interface IResourceManager {
}
