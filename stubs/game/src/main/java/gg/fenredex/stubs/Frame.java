/* Stand-in for the game's screen output: records one readable line per thing a frame draws. */
package gg.fenredex.stubs;

import java.util.*;

public final class Frame {
    private static List<String> current = new ArrayList<>(), last = new ArrayList<>();

    public static synchronized void record(String line) { current.add(line); }
    public static synchronized void begin() { current = new ArrayList<>(); }
    public static synchronized void end() { last = current; current = new ArrayList<>(); }
    public static synchronized List<String> last() { return new ArrayList<>(last); }
}
