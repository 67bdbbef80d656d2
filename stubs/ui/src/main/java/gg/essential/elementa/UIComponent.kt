/* Stand-in for Elementa's UIComponent. */
package gg.essential.elementa

import gg.essential.elementa.effects.Effect
import gg.essential.elementa.events.UIClickEvent
import gg.essential.universal.UMatrixStack
import java.util.concurrent.*

abstract class UIComponent {
    val children: MutableList<UIComponent> = CopyOnWriteArrayList()
    var parent: UIComponent? = null
    val constraints = UIConstraints()
    val effects: MutableList<Effect> = CopyOnWriteArrayList()
    var floating = false
    var isHidden = false
        private set
    private val keyTypedListeners = CopyOnWriteArrayList<(UIComponent, Char, Int) -> Unit>()
    private val clickListeners = CopyOnWriteArrayList<UIComponent.(UIClickEvent) -> Unit>()
    private class Timer(var next: Long, val interval: Long, val method: (Int) -> Unit)
    private val timers = ConcurrentHashMap<Int, Timer>()
    private var nextTimerId = 0

    fun addChild(component: UIComponent) = apply {
        component.parent = this
        children.add(component)
    }

    fun removeChild(component: UIComponent) = apply { children.remove(component) }

    open fun getLeft(): Float = constraints.x.getXPosition(this)
    open fun getTop(): Float = constraints.y.getYPosition(this)
    open fun getWidth(): Float = constraints.width.getWidth(this)
    open fun getHeight(): Float = constraints.height.getHeight(this)
    fun getRight() = getLeft() + getWidth()
    fun getBottom() = getTop() + getHeight()
    fun getColor() = constraints.color.getColor(this)
    fun getTextScale() = constraints.textScale.getHeight(this)
    // Hiding only sets the flag and ignores instantly: the component stays in its parent's
    // children, whereas Elementa takes it out of them until unhide puts it back.
    fun hide(instantly: Boolean = false) { isHidden = true }
    fun unhide() { isHidden = false }

    // Only the effects' afterDraw runs here; Elementa also calls their beforeDraw and
    // beforeChildrenDraw around the drawing.
    open fun draw(matrixStack: UMatrixStack) {
        if (isHidden) return
        drawSelf(matrixStack)
        children.forEach { if (!it.floating) it.draw(matrixStack) }
        effects.forEach { it.afterDraw(matrixStack) }
    }

    protected open fun drawSelf(matrixStack: UMatrixStack) {}

    fun startTimer(interval: Long, delay: Long = 0, method: (timerId: Int) -> Unit): Int {
        timers[nextTimerId] = Timer(System.currentTimeMillis() + delay + interval, interval, method)
        return nextTimerId++
    }

    fun stopTimer(id: Int) { timers.remove(id) }

    fun animationFrame() {
        val now = System.currentTimeMillis()
        timers.forEach { (id, timer) ->
            if (now >= timer.next) {
                timer.next += timer.interval
                timer.method(id)
            }
        }
    }

    fun onKeyType(method: (component: UIComponent, typedChar: Char, keyCode: Int) -> Unit) = apply { keyTypedListeners.add(method) }
    fun keyType(typedChar: Char, keyCode: Int): Unit = keyTypedListeners.forEach { it(this, typedChar, keyCode) }
    fun onMouseClick(method: UIComponent.(event: UIClickEvent) -> Unit) = apply { clickListeners.add(method) }

    fun mouseClick(mouseX: Double, mouseY: Double, button: Int) {
        val (x, y) = mouseX.toFloat() to mouseY.toFloat()
        val hit = children.lastOrNull { !it.isHidden && x >= it.getLeft() && x <= it.getRight() && y >= it.getTop() && y <= it.getBottom() }
        if (hit != null) return hit.mouseClick(mouseX, mouseY, button)
        val event = UIClickEvent(x, y, button)
        var current: UIComponent? = this
        while (current != null) {
            current.clickListeners.forEach { it(current!!, event) }
            current = current.parent
        }
    }

    fun mouseRelease(): Unit = children.forEach { it.mouseRelease() }

    internal fun visibleTree(): List<UIComponent> = if (isHidden) emptyList() else listOf(this) + children.flatMap { it.visibleTree() }
}
