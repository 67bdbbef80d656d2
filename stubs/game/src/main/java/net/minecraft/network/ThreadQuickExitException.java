/* Stand-in for Minecraft 1.8.9's ThreadQuickExitException: ends handling a packet that was moved to the game thread. */
package net.minecraft.network;

public final class ThreadQuickExitException extends RuntimeException {
    public static final ThreadQuickExitException field_179886_a = new ThreadQuickExitException();

    private ThreadQuickExitException() {
        setStackTrace(new StackTraceElement[0]);
    }

    @Override public synchronized Throwable fillInStackTrace() { return this; }
}
