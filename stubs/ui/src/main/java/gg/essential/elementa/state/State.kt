/* Stand-in for Elementa's State and BasicState. */
package gg.essential.elementa.state

import java.util.concurrent.CopyOnWriteArrayList

abstract class State<T> {
    protected val listeners = CopyOnWriteArrayList<(T) -> Unit>()

    abstract fun get(): T
    open fun set(value: T) = listeners.forEach { it(value) }

    /**
     * Returns nothing here, so a listener can't be removed; Elementa's version returns a function
     * that removes it.
     */
    fun onSetValue(listener: (T) -> Unit) {
        listeners.add(listener)
    }
}

class BasicState<T>(@Volatile private var valueBacker: T) : State<T>() {
    override fun get() = valueBacker

    override fun set(value: T) {
        if (value == valueBacker) return
        valueBacker = value
        super.set(value)
    }
}
