/* Stand-in for LWJGL 2's Keyboard: key state and an event queue that the stand-in game fills. */
package org.lwjgl.input;

import java.util.ArrayDeque;

public class Keyboard {
    public static final int KEY_NONE = 0, KEY_ESCAPE = 1, KEY_Q = 16, KEY_RETURN = 28, KEY_LCONTROL = 29, KEY_LSHIFT = 42, KEY_V = 47,
        KEY_RSHIFT = 54, KEY_LMENU = 56, KEY_SPACE = 57, KEY_F5 = 63, KEY_RCONTROL = 157, KEY_RMENU = 184;

    private record Event(int key, char character, boolean down) {}

    private static final boolean[] keyDown = new boolean[256];
    private static final ArrayDeque<Event> queue = new ArrayDeque<>();
    private static Event current = new Event(KEY_NONE, '\0', false);

    public static void setEvent(int key, char character, boolean down) {
        keyDown[key & 255] = down;
        queue.add(new Event(key, character, down));
    }

    /**
     * Needs no Keyboard.create(), where LWJGL throws IllegalStateException when events are read
     * before it.
     */
    public static boolean next() {
        Event e = queue.poll();
        if (e != null) current = e;
        return e != null;
    }

    public static boolean isKeyDown(int key) { return keyDown[key & 255]; }
    public static int getEventKey() { return current.key; }
    public static char getEventCharacter() { return current.character; }
    public static boolean getEventKeyState() { return current.down; }
}
