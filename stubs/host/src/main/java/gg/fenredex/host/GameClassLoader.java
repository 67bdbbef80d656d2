/* Stand-in for LaunchWrapper's LaunchClassLoader: loads the game and the mod through Mixin's transformer. */
package gg.fenredex.host;

import java.io.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class GameClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {
        "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.asm.",
        "org.apache.logging.", "gg.fenredex.host."
    };

    static { registerAsParallelCapable(); }

    IMixinTransformer transformer;

    GameClassLoader(ClassLoader parent) {
        super("game", parent);
    }

    private static boolean parentFirst(String name) {
        if (name.startsWith("gg.fenredex.host.game.")) return false;
        for (String prefix : PARENT_FIRST) if (name.startsWith(prefix)) return true;
        return false;
    }

    @Override protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (parentFirst(name)) return getParent().loadClass(name);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) loaded = findClass(name);
            if (resolve) resolveClass(loaded);
            return loaded;
        }
    }

    @Override protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes = untransformed(name);
        // Applies only Mixin's transformer, where LaunchClassLoader runs each registered
        // IClassTransformer in turn.
        if (transformer != null) bytes = transformer.transformClassBytes(name, name, bytes);
        if (bytes == null) throw new ClassNotFoundException(name);
        return defineClass(name, bytes, 0, bytes.length);
    }

    byte[] untransformed(String name) {
        // Reads the bytes through the parent loader, where LaunchClassLoader reads its own URL
        // sources.
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
