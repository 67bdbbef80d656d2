/* Stand-in for Minecraft 1.8.9's SimpleReloadableResourceManager. */
package net.minecraft.client.resources;

public class SimpleReloadableResourceManager implements IResourceManager {
}
