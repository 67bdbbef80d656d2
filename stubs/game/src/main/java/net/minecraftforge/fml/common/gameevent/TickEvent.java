/* Stand-in for FML 1.8.9's TickEvent. */
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event {
    public enum Phase { START, END }

    public final Phase phase;

    public TickEvent(Phase phase) { this.phase = phase; }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(phase); }
    }

    public static class RenderTickEvent extends TickEvent {
        /**
         * Drops the tick time, which Forge keeps as renderTickTime.
         */
        public RenderTickEvent(Phase phase, float renderTickTime) { super(phase); }
    }
}
