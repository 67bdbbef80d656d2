/* Stand-in for FML 1.8.9's Event. */
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean isCanceled;

    public boolean isCanceled() { return isCanceled; }
}
