/* Stand-in for Elementa's position, size and colour constraints. */
package gg.essential.elementa.constraints

import gg.essential.elementa.UIComponent
import java.awt.Color

/**
 * Values are recomputed on every call here, with none of the per-frame caching that Elementa's
 * constraints do.
 */
interface GeneralConstraint {
    fun getXPosition(component: UIComponent): Float = error("${javaClass.simpleName} gives no x position")
    fun getYPosition(component: UIComponent): Float = error("${javaClass.simpleName} gives no y position")
    fun getWidth(component: UIComponent): Float = error("${javaClass.simpleName} gives no width")
    fun getHeight(component: UIComponent): Float = error("${javaClass.simpleName} gives no height")
}

private val UIComponent.visibleChildren get() = children.filter { !it.isHidden }

/**
 * Lacks Elementa's alignOutside option; alignOpposite measures in from the parent's far edge, so
 * value 10, width 20 and a parent from 0 to 100 give 100 - 10 - 20 = 70.
 */
class PixelConstraint(val value: Float, val alignOpposite: Boolean = false) : GeneralConstraint {
    override fun getXPosition(component: UIComponent): Float {
        val parent = component.parent ?: return value
        return if (alignOpposite) parent.getRight() - value - component.getWidth() else parent.getLeft() + value
    }

    override fun getYPosition(component: UIComponent): Float {
        val parent = component.parent ?: return value
        return if (alignOpposite) parent.getBottom() - value - component.getHeight() else parent.getTop() + value
    }

    override fun getWidth(component: UIComponent) = value
    override fun getHeight(component: UIComponent) = value
}

class CenterConstraint : GeneralConstraint {
    override fun getXPosition(component: UIComponent) = component.parent?.let { it.getLeft() + it.getWidth() / 2 - component.getWidth() / 2 } ?: 0f
    override fun getYPosition(component: UIComponent) = component.parent?.let { it.getTop() + it.getHeight() / 2 - component.getHeight() / 2 } ?: 0f
}

class SiblingConstraint(val padding: Float = 0f) : GeneralConstraint {
    private fun previous(component: UIComponent): UIComponent? {
        val siblings = component.parent?.children ?: return null
        return siblings.take(siblings.indexOf(component).coerceAtLeast(0)).lastOrNull { !it.isHidden }
    }

    override fun getXPosition(component: UIComponent) = previous(component)?.let { it.getRight() + padding } ?: component.parent?.getLeft() ?: 0f
    override fun getYPosition(component: UIComponent) = previous(component)?.let { it.getBottom() + padding } ?: component.parent?.getTop() ?: 0f
}

class ChildBasedSizeConstraint(val padding: Float = 0f) : GeneralConstraint {
    private fun sum(c: List<UIComponent>, size: (UIComponent) -> Float) = c.sumOf { size(it).toDouble() }.toFloat() + padding * (c.size - 1).coerceAtLeast(0)
    override fun getWidth(component: UIComponent) = sum(component.visibleChildren) { it.getWidth() }
    override fun getHeight(component: UIComponent) = sum(component.visibleChildren) { it.getHeight() }
}

class ChildBasedMaxSizeConstraint : GeneralConstraint {
    override fun getWidth(component: UIComponent) = component.visibleChildren.maxOfOrNull { it.getWidth() } ?: 0f
    override fun getHeight(component: UIComponent) = component.visibleChildren.maxOfOrNull { it.getHeight() } ?: 0f
}

class FillConstraint : GeneralConstraint {
    override fun getWidth(component: UIComponent) = component.parent?.let { it.getRight() - component.getLeft() } ?: 0f
    override fun getHeight(component: UIComponent) = component.parent?.let { it.getBottom() - component.getTop() } ?: 0f
}

class AdditiveConstraint(val first: GeneralConstraint, val second: GeneralConstraint) : GeneralConstraint {
    override fun getWidth(component: UIComponent) = first.getWidth(component) + second.getWidth(component)
    override fun getHeight(component: UIComponent) = first.getHeight(component) + second.getHeight(component)
}

interface ColorConstraint {
    fun getColor(component: UIComponent): Color
}

class ConstantColorConstraint(val color: Color) : ColorConstraint {
    override fun getColor(component: UIComponent) = color
}

class InheritedColorConstraint : ColorConstraint {
    override fun getColor(component: UIComponent) = component.parent?.getColor() ?: Color.WHITE
}
