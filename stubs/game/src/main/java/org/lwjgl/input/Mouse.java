/* Stand-in for LWJGL 2's Mouse: position, buttons and an event queue that the stand-in game fills. */
package org.lwjgl.input;

import java.util.ArrayDeque;

public class Mouse {
    private record Event(int button, boolean down, int x, int y) {}

    private static final ArrayDeque<Event> queue = new ArrayDeque<>();
    private static Event current = new Event(-1, false, 0, 0);
    private static int x, y;

    public static void setEvent(int button, boolean down, int x, int y) {
        Mouse.x = x;
        Mouse.y = y;
        queue.add(new Event(button, down, x, y));
    }

    /**
     * Works without Mouse.create(), where LWJGL throws IllegalStateException.
     */
    public static boolean next() {
        Event e = queue.poll();
        if (e != null) current = e;
        return e != null;
    }

    public static int getEventButton() { return current.button; }
    public static boolean getEventButtonState() { return current.down; }
    public static int getEventX() { return current.x; }
    public static int getEventY() { return current.y; }
    public static int getX() { return x; }
    public static int getY() { return y; }
}
