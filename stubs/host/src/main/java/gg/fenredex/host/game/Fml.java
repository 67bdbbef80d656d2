/* Stand-in for FML's mod discovery and loading: finds the @Mod classes and runs their lifecycle. */
package gg.fenredex.host.game;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import org.apache.logging.log4j.*;
import org.objectweb.asm.*;

final class Fml {
    private static final Logger LOGGER = LogManager.getLogger("FML");
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";

    static void loadMods() {
        ClassLoader loader = Fml.class.getClassLoader();
        List<Object> mods = new ArrayList<>();
        try {
            for (URL info : Collections.list(loader.getResources("mcmod.info"))) {
                for (String className : modClasses(info)) mods.add(construct(Class.forName(className, true, loader), loader));
            }
            // Only initialization runs here, where FML also sends construction, pre-initialization
            // and post-initialization events.
            for (Object mod : mods) handle(mod, new FMLInitializationEvent());
        } catch (Exception e) {
            throw new IllegalStateException("Loading mods failed", e);
        }
        LOGGER.info("{} mod(s) loaded", mods.size());
    }

    private static Object construct(Class<?> modClass, ClassLoader loader) throws Exception {
        Mod mod = modClass.getAnnotation(Mod.class);
        LOGGER.info("Constructing mod {} ({} {}) from {} with {}", mod.modid(), mod.name(), mod.version(), modClass.getName(),
            mod.modLanguageAdapter().isEmpty() ? "the Java adapter" : mod.modLanguageAdapter());
        if (mod.modLanguageAdapter().isEmpty()) return modClass.getDeclaredConstructor().newInstance();
        ILanguageAdapter adapter = (ILanguageAdapter) Class.forName(mod.modLanguageAdapter(), true, loader).getDeclaredConstructor().newInstance();
        // Passes no factory method, where FML passes the mod's @Mod.InstanceFactory method if it
        // has one.
        return adapter.getNewInstance(new FMLModContainer(modClass.getName(), Map.of("modid", mod.modid())), modClass, loader, null);
    }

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

    /** The classes annotated @Mod in the class path directory holding this mcmod.info. */
    private static List<String> modClasses(URL info) throws IOException, URISyntaxException {
        // Scans only class path directories that hold an mcmod.info, where FML also scans jars and
        // finds mods that lack one.
        Path root = Paths.get(info.toURI()).getParent();
        List<String> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(p).toString().replace(File.separatorChar, '.');
                if (isMod(Files.readAllBytes(p))) found.add(name.substring(0, name.length() - 6));
            }
        }
        return found;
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
