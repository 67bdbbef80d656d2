/* Stand-in for LWJGL 2's Keyboard: key state and an event queue that the stand-in game fills. */
package org.lwjgl.input;

import java.util.ArrayDeque;

public class Keyboard {
    public static final int KEY_NONE = 0, KEY_ESCAPE = 1, KEY_1 = 2, KEY_2 = 3, KEY_3 = 4, KEY_4 = 5, KEY_5 = 6,
        KEY_6 = 7, KEY_7 = 8, KEY_8 = 9, KEY_9 = 10, KEY_0 = 11, KEY_MINUS = 12, KEY_EQUALS = 13, KEY_BACK = 14,
        KEY_TAB = 15, KEY_Q = 16, KEY_W = 17, KEY_E = 18, KEY_R = 19, KEY_T = 20, KEY_Y = 21, KEY_U = 22, KEY_I = 23,
        KEY_O = 24, KEY_P = 25, KEY_RETURN = 28, KEY_LCONTROL = 29, KEY_A = 30, KEY_S = 31, KEY_D = 32, KEY_F = 33,
        KEY_G = 34, KEY_H = 35, KEY_J = 36, KEY_K = 37, KEY_L = 38, KEY_LSHIFT = 42, KEY_Z = 44, KEY_X = 45,
        KEY_C = 46, KEY_V = 47, KEY_B = 48, KEY_N = 49, KEY_M = 50, KEY_RSHIFT = 54, KEY_LMENU = 56, KEY_SPACE = 57,
        KEY_F1 = 59, KEY_F3 = 61, KEY_F5 = 63, KEY_RCONTROL = 157, KEY_RMENU = 184, KEY_HOME = 199, KEY_UP = 200,
        KEY_LEFT = 203, KEY_RIGHT = 205, KEY_END = 207, KEY_DOWN = 208, KEY_DELETE = 211;

    private record Event(int key, char character, boolean down) {}

    private static final boolean[] keyDown = new boolean[256];
    private static final ArrayDeque<Event> queue = new ArrayDeque<>();
    private static Event current = new Event(KEY_NONE, '\0', false);

    /** Queues a key event as the device would report it; the key's state changes at once. */
    public static synchronized void setEvent(int key, char character, boolean down) {
        keyDown[key & 255] = down;
        queue.add(new Event(key, character, down));
    }

    public static boolean isCreated() { return true; }

    public static synchronized boolean next() {
        Event e = queue.poll();
        if (e == null) return false;
        current = e;
        return true;
    }

    public static synchronized boolean isKeyDown(int key) { return keyDown[key & 255]; }

    public static synchronized int getEventKey() { return current.key; }

    public static synchronized char getEventCharacter() { return current.character; }

    public static synchronized boolean getEventKeyState() { return current.down; }
}
