/* Stand-in for FML 1.8.9's FMLModContainer: a mod loaded from its @Mod class. */
package net.minecraftforge.fml.common;

import java.util.Map;

public class FMLModContainer implements ModContainer {
    private final String className;
    private final Map<String, Object> descriptor;

    /** @param descriptor the @Mod values by name (modid, name, version, ...) */
    public FMLModContainer(String className, Map<String, Object> descriptor) {
        this.className = className;
        this.descriptor = descriptor;
    }

    public String getClassName() { return className; }

    @Override public String getModId() { return (String) descriptor.get("modid"); }

    @Override public String getName() { return (String) descriptor.getOrDefault("name", getModId()); }

    @Override public String getVersion() { return (String) descriptor.getOrDefault("version", ""); }
}
