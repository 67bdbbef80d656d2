/* Stand-in for the game's console: runs commands on the stand-in game inside the game class loader. */
package gg.fenredex.host;

import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;

public final class GameSession {
    private static ByteArrayOutputStream captured;

    private final Method run;

    GameSession(ClassLoader loader) {
        try {
            Class<?> game = Class.forName("gg.fenredex.host.game.Game", true, loader);
            game.getMethod("start").invoke(null);
            run = game.getMethod("run", String.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The game did not start", unwrap(e));
        }
    }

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

    private static Throwable unwrap(Throwable e) { return e instanceof InvocationTargetException ? e.getCause() : e; }

    static void captureOutput() {
        OutputStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { write(new byte[] {(byte) b}, 0, 1); }
            @Override public void write(byte[] b, int off, int len) {
                synchronized (GameSession.class) { if (captured != null) captured.write(b, off, len); }
                try { out.write(b, off, len); } catch (IOException ignored) {}
            }
            @Override public void flush() { try { out.flush(); } catch (IOException ignored) {} }
        }, true, StandardCharsets.UTF_8));
    }
}
