/* Stand-in for LaunchWrapper's Launch: starts the game with the mod's mixins applied by the real Mixin library. */
package gg.fenredex.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;

/** One game per JVM, since Mixin is global: {@link #start()} makes it once, the console or a test drives it. */
public final class Launcher {

    private static GameClassLoader loader;
    private static GameSession session;

    private Launcher() {}

    static GameClassLoader loader() { return loader; }

    /** Makes the game class loader, whose classes get the given Mixin configurations applied. Once per JVM. */
    public static synchronized ClassLoader bootstrap(String... configs) {
        if (loader != null) return loader;
        loader = new GameClassLoader(Launcher.class.getClassLoader());
        MixinBootstrap.init();
        for (Phase phase : new Phase[] {Phase.PREINIT, Phase.INIT, Phase.DEFAULT}) {
            MixinEnvironment.getEnvironment(phase).setSide(Side.CLIENT);
        }
        for (String config : configs) Mixins.addConfiguration(config);
        HostMixinService.phaseConsumer.accept(Phase.DEFAULT);
        loader.transformer = HostMixinService.transformerFactory.createTransformer();
        return loader;
    }

    /** Starts the game with the mod (once) and gives the session that takes console commands. */
    public static synchronized GameSession start() {
        if (session == null) {
            GameSession.captureOutput();
            session = new GameSession(bootstrap("mixins.mantle.json"));
        }
        return session;
    }

    /** The start command: each line of standard input is one console command, until `quit` or its end. */
    public static void main(String[] args) throws Exception {
        // The start command passes every mantle.* setting; one not given on it arrives unresolved as "${...}".
        System.getProperties().values().removeIf(value -> value.toString().startsWith("${"));
        GameSession game = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            game.run(line.trim());
            if (line.trim().equals("quit")) break;
        }
        System.exit(0);
    }
}
