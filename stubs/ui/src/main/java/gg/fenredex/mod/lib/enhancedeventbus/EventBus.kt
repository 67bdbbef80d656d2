/* Stand-in for the relocated event-bus library's EventBus. */
package gg.fenredex.mod.lib.enhancedeventbus

import gg.fenredex.mod.lib.enhancedeventbus.invokers.Invoker
import java.util.concurrent.*

class EventBus {
    private class Subscriber(val method: Invoker.SubscriberMethod, val priority: EventPriority)

    private val subscribers = ConcurrentHashMap<Class<*>, CopyOnWriteArrayList<Subscriber>>()

    fun post(event: Any) { subscribers[event.javaClass]?.forEach { it.method.invoke(event) } }

    fun subscribe(eventClass: Class<*>, method: Invoker.SubscriberMethod, priority: EventPriority = EventPriority.NORMAL) {
        val list = subscribers.computeIfAbsent(eventClass) { CopyOnWriteArrayList() }
        synchronized(list) {
            val index = list.indexOfFirst { it.priority > priority }
            list.add(if (index == -1) list.size else index, Subscriber(method, priority))
        }
    }

    inline fun <reified T : Any> on(priority: EventPriority = EventPriority.NORMAL, noinline handler: T.(T) -> Unit) =
        subscribe(T::class.java, { handler(it as T, it) }, priority)
}
