/* Stand-in for Minecraft 1.8.9's ResourceLocation. */
package net.minecraft.util;

public class ResourceLocation {
    private final String namespace, path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace == null || namespace.isEmpty() ? "minecraft" : namespace.toLowerCase();
        // Lowercases the path too, where Minecraft 1.8.9 keeps the path's case and lowercases only
        // the namespace.
        this.path = path.toLowerCase();
    }

    public ResourceLocation(String location) {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
    }

    public String func_110623_a() { return path; }
    public String func_110624_b() { return namespace; }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation && ((ResourceLocation) o).namespace.equals(namespace) && ((ResourceLocation) o).path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
}
