/* Stand-in for LWJGL 2's Mouse: position, buttons and an event queue that the stand-in game fills. */
package org.lwjgl.input;

import java.util.ArrayDeque;

public class Mouse {
    private record Event(int button, boolean down, int x, int y) {}

    private static final ArrayDeque<Event> queue = new ArrayDeque<>();
    private static Event current = new Event(-1, false, 0, 0);
    private static int x, y;

    /** Queues a mouse event at window pixel (x, y), origin bottom left as in LWJGL; button -1 is a move. */
    public static synchronized void setEvent(int button, boolean down, int x, int y) {
        Mouse.x = x;
        Mouse.y = y;
        queue.add(new Event(button, down, x, y));
    }

    public static boolean isCreated() { return true; }

    public static synchronized boolean next() {
        Event e = queue.poll();
        if (e == null) return false;
        current = e;
        return true;
    }

    public static synchronized int getEventButton() { return current.button; }

    public static synchronized boolean getEventButtonState() { return current.down; }

    public static synchronized int getEventX() { return current.x; }

    public static synchronized int getEventY() { return current.y; }

    public static synchronized int getX() { return x; }

    public static synchronized int getY() { return y; }
}
