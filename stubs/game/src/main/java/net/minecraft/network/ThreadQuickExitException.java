/* Stand-in for Minecraft 1.8.9's ThreadQuickExitException. */
package net.minecraft.network;

public final class ThreadQuickExitException extends RuntimeException {
    public static final ThreadQuickExitException field_179886_a = new ThreadQuickExitException();

    private ThreadQuickExitException() { super(null, null, false, false); }
}
