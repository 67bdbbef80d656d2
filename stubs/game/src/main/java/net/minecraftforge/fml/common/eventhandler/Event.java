/* Stand-in for FML 1.8.9's Event: the base of bus events. */
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean isCanceled;

    public boolean isCancelable() { return false; }

    public boolean isCanceled() { return isCanceled; }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getCanonicalName());
        isCanceled = cancel;
    }
}
