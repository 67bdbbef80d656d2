/* Stand-in for FML 1.8.9's ILanguageAdapter. */
package net.minecraftforge.fml.common;

import java.lang.reflect.*;
import net.minecraftforge.fml.relauncher.Side;

public interface ILanguageAdapter {
    Object getNewInstance(FMLModContainer container, Class<?> objectClass, ClassLoader classLoader, Method factoryMarkedAnnotation) throws Exception;
    boolean supportsStatics();
    void setProxy(Field target, Class<?> proxyTarget, Object proxy) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException;
    void setInternalProxies(ModContainer mod, Side side, ClassLoader loader);
}
