/* Stand-in for FML 1.8.9's FMLModContainer. */
package net.minecraftforge.fml.common;

import java.util.Map;

public class FMLModContainer implements ModContainer {
    public FMLModContainer(String className, Map<String, Object> descriptor) {}
}
