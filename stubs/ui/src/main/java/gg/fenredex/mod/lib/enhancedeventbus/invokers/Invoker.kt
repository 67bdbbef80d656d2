/* Stand-in for the relocated event-bus library's Invoker. */
package gg.fenredex.mod.lib.enhancedeventbus.invokers

interface Invoker {
    fun interface SubscriberMethod {
        fun invoke(arg: Any?)
    }
}
