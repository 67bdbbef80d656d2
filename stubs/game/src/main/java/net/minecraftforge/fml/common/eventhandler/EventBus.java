/* Stand-in for FML 1.8.9's EventBus. */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.*;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private record Listener(Object target, Method method) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) listeners.add(new Listener(target, method));
    }

    /**
     * Calls matching listeners in registration order, ignoring Forge's priorities and its skipping
     * of cancelled events.
     */
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.method.getParameterTypes()[0].isAssignableFrom(event.getClass())) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
