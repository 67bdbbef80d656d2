/* Stand-in for LaunchWrapper's Launch: starts the game with the mod's mixins applied by the real Mixin library. */
package gg.fenredex.host;

import java.io.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;

public final class Launcher {
    private static GameClassLoader loader;
    private static GameSession session;

    static GameClassLoader loader() { return loader; }

    /** Starts the game with the mod's mixins applied, once per JVM (Mixin is global). */
    public static synchronized GameSession start() {
        if (session != null) return session;
        GameSession.captureOutput();
        loader = new GameClassLoader(Launcher.class.getClassLoader());
        MixinBootstrap.init();
        for (Phase phase : new Phase[] {Phase.PREINIT, Phase.INIT, Phase.DEFAULT}) MixinEnvironment.getEnvironment(phase).setSide(Side.CLIENT);
        Mixins.addConfiguration("mixins.mantle.json");
        HostMixinService.phaseConsumer.accept(Phase.DEFAULT);
        loader.transformer = HostMixinService.transformerFactory.createTransformer();
        return session = new GameSession(loader);
    }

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
