/* Stand-in for Minecraft 1.8.9's DataWatcher: an entity's synced values by id. */
package net.minecraft.entity;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.item.ItemStack;

public class DataWatcher {
    private final Entity owner;
    private final Map<Integer, WatchableObject> watchedObjects = new TreeMap<>();

    public DataWatcher(Entity owner) { this.owner = owner; }

    public void func_75682_a(int id, Object value) {
        int type = value instanceof Byte ? 0 : value instanceof Short ? 1 : value instanceof Integer ? 2
            : value instanceof Float ? 3 : value instanceof String ? 4 : 5;
        watchedObjects.put(id, new WatchableObject(type, id, value));
    }

    public void func_75692_b(int id, Object value) { watchedObjects.get(id).func_75673_a(value); }

    public byte func_75683_a(int id) { return (Byte) watchedObjects.get(id).func_75669_b(); }

    public float func_111145_d(int id) { return (Float) watchedObjects.get(id).func_75669_b(); }

    public ItemStack func_82710_f(int id) { return (ItemStack) watchedObjects.get(id).func_75669_b(); }

    /** Applies values received from the server to the ids this watcher has. */
    public void updateWatchedObjectsFromList(List<WatchableObject> list) {
        for (WatchableObject received : list) {
            WatchableObject own = watchedObjects.get(received.func_75672_a());
            if (own != null) {
                own.func_75673_a(received.func_75669_b());
                owner.func_145781_i(received.func_75672_a());
            }
        }
    }

    public static class WatchableObject {
        private final int objectType;
        private final int dataValueId;
        private Object watchedObject;

        public WatchableObject(int type, int id, Object value) {
            objectType = type;
            dataValueId = id;
            watchedObject = value;
        }

        public int func_75672_a() { return dataValueId; }

        public void func_75673_a(Object value) { watchedObject = value; }

        public Object func_75669_b() { return watchedObject; }

        public int func_75674_c() { return objectType; }
    }
}
