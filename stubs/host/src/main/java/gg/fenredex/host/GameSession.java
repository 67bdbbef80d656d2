/* Stand-in for the game's console: runs commands on the stand-in game inside the game class loader. */
package gg.fenredex.host;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/** The running game; {@link #run} is what the console calls for each line, and what a test calls too. */
public final class GameSession {

    private static ByteArrayOutputStream captured;

    private final ClassLoader loader;
    private final Method run;

    GameSession(ClassLoader loader) {
        this.loader = loader;
        try {
            Class<?> game = Class.forName("gg.fenredex.host.game.Game", true, loader);
            game.getMethod("start").invoke(null);
            run = game.getMethod("run", String.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The game did not start", unwrap(e));
        }
    }

    /** The loader of the game and the mod, for reflective looks from a test. */
    public ClassLoader loader() { return loader; }

    /** Runs one console command on the game's main thread; returns what was printed meanwhile, from any thread. */
    public synchronized String run(String line) {
        synchronized (GameSession.class) { captured = new ByteArrayOutputStream(); }
        try {
            run.invoke(null, line);
        } catch (ReflectiveOperationException e) {
            unwrap(e).printStackTrace(System.out);
        }
        synchronized (GameSession.class) {
            String out = captured.toString(StandardCharsets.UTF_8);
            captured = null;
            return out;
        }
    }

    private static Throwable unwrap(Throwable e) {
        return e instanceof InvocationTargetException ? e.getCause() : e;
    }

    /** Standard output also goes to the current command's capture. */
    static void captureOutput() {
        OutputStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { write(new byte[] {(byte) b}, 0, 1); }
            @Override public void write(byte[] b, int off, int len) {
                synchronized (GameSession.class) {
                    if (captured != null) captured.write(b, off, len);
                }
                try { out.write(b, off, len); } catch (java.io.IOException ignored) {}
            }
            @Override public void flush() { try { out.flush(); } catch (java.io.IOException ignored) {} }
        }, true, StandardCharsets.UTF_8));
    }
}
