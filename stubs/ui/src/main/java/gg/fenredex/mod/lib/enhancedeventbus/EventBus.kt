/* Stand-in for the relocated event-bus library's EventBus. */
package gg.fenredex.mod.lib.enhancedeventbus

import gg.fenredex.mod.lib.enhancedeventbus.invokers.Invoker
import java.util.concurrent.*

class EventBus {
    private val subscribers = ConcurrentHashMap<Class<*>, CopyOnWriteArrayList<Invoker.SubscriberMethod>>()

    fun post(event: Any) { subscribers[event.javaClass]?.forEach { it.invoke(event) } }

    // priority is ignored here; handlers run in the order they were subscribed, unlike the
    // library, which orders them by priority.
    fun subscribe(eventClass: Class<*>, method: Invoker.SubscriberMethod, priority: EventPriority = EventPriority.NORMAL) {
        subscribers.computeIfAbsent(eventClass) { CopyOnWriteArrayList() }.add(method)
    }

    inline fun <reified T : Any> on(priority: EventPriority = EventPriority.NORMAL, noinline handler: T.(T) -> Unit) =
        subscribe(T::class.java, { handler(it as T, it) }, priority)
}
