/* Stand-in for FML's mod discovery and loading: finds the @Mod classes and runs their lifecycle. */
package gg.fenredex.host.game;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraftforge.fml.common.FMLModContainer;
import net.minecraftforge.fml.common.ILanguageAdapter;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

/** Mods are the class path entries holding an mcmod.info; their classes annotated @Mod are loaded. */
final class Fml {

    private static final Logger LOGGER = LogManager.getLogger("FML");
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";

    private Fml() {}

    /** Constructs every mod through its language adapter, then runs preInit for all, then init for all. */
    static void loadMods() {
        ClassLoader loader = Fml.class.getClassLoader();
        List<Object> mods = new ArrayList<>();
        try {
            for (URL info : Collections.list(loader.getResources("mcmod.info"))) {
                for (String className : modClasses(info)) mods.add(construct(Class.forName(className, true, loader), loader));
            }
            for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent()}) {
                for (Object mod : mods) handle(mod, event);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Loading mods failed", e);
        }
        LOGGER.info("{} mod(s) loaded", mods.size());
    }

    private static Object construct(Class<?> modClass, ClassLoader loader) throws Exception {
        Mod mod = modClass.getAnnotation(Mod.class);
        FMLModContainer container = new FMLModContainer(modClass.getName(), Map.of("modid", mod.modid(),
            "name", mod.name(), "version", mod.version(), "modLanguageAdapter", mod.modLanguageAdapter(), "clientSideOnly", mod.clientSideOnly()));
        LOGGER.info("Constructing mod {} ({} {}) from {} with {}", mod.modid(), mod.name(), mod.version(), modClass.getName(),
            mod.modLanguageAdapter().isEmpty() ? "the Java adapter" : mod.modLanguageAdapter());
        if (mod.modLanguageAdapter().isEmpty()) return modClass.getDeclaredConstructor().newInstance();
        ILanguageAdapter adapter = (ILanguageAdapter) Class.forName(mod.modLanguageAdapter(), true, loader).getDeclaredConstructor().newInstance();
        return adapter.getNewInstance(container, modClass, loader, null);
    }

    /** Calls the mod's @Mod.EventHandler methods that take this lifecycle event. */
    private static void handle(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                && method.getParameterTypes()[0].isInstance(event)) {
                LOGGER.info("{} {}", event.getClass().getSimpleName(), mod.getClass().getAnnotation(Mod.class).modid());
                method.setAccessible(true);
                method.invoke(mod, event);
            }
        }
    }

    /** The classes annotated @Mod in the class path entry (directory or jar) holding this mcmod.info. */
    private static List<String> modClasses(URL info) throws IOException, URISyntaxException {
        List<String> found = new ArrayList<>();
        if (info.getProtocol().equals("jar")) {
            JarURLConnection connection = (JarURLConnection) info.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                for (var entry : Collections.list(jar.entries())) {
                    if (entry.getName().endsWith(".class")) {
                        try (InputStream in = jar.getInputStream(entry)) { if (isMod(in.readAllBytes())) found.add(className(entry.getName())); }
                    }
                }
            }
        } else {
            Path root = Paths.get(info.toURI()).getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                    try {
                        if (isMod(Files.readAllBytes(p))) found.add(className(root.relativize(p).toString()));
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                });
            }
        }
        return found;
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.').replace('\\', '.');
    }

    private static boolean isMod(byte[] classFile) {
        boolean[] mod = {false};
        new ClassReader(classFile).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (descriptor.equals(MOD)) mod[0] = true;
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return mod[0];
    }
}
