/* Stand-in for the relocated event-bus library's Invoker. */
package gg.fenredex.mod.lib.enhancedeventbus.invokers

interface Invoker {
    /** A handler called with the posted event. */
    fun interface SubscriberMethod {
        fun invoke(arg: Any?)
    }
}
