/* Stand-in for Minecraft 1.8.9's DataWatcher. */
package net.minecraft.entity;

import java.util.*;
import net.minecraft.item.ItemStack;

public class DataWatcher {
    private final Map<Integer, WatchableObject> watchedObjects = new TreeMap<>();

    public DataWatcher(Entity owner) {}

    /**
     * Unlike the game, duplicate ids, ids above 31 and unregistered value types are accepted
     * instead of throwing.
     */
    public void func_75682_a(int id, Object value) { watchedObjects.put(id, new WatchableObject(0, id, value)); }
    public void func_75692_b(int id, Object value) { watchedObjects.get(id).func_75673_a(value); }
    public byte func_75683_a(int id) { return (Byte) watchedObjects.get(id).func_75669_b(); }
    public ItemStack func_82710_f(int id) { return (ItemStack) watchedObjects.get(id).func_75669_b(); }

    public void updateWatchedObjectsFromList(List<WatchableObject> list) {
        for (WatchableObject received : list) {
            WatchableObject own = watchedObjects.get(received.func_75672_a());
            if (own != null) own.func_75673_a(received.func_75669_b());
        }
    }

    public static class WatchableObject {
        private final int dataValueId;
        private Object watchedObject;

        public WatchableObject(int type, int id, Object value) {
            dataValueId = id;
            watchedObject = value;
        }

        public int func_75672_a() { return dataValueId; }
        public void func_75673_a(Object value) { watchedObject = value; }
        public Object func_75669_b() { return watchedObject; }
    }
}
