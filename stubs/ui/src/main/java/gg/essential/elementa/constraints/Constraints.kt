/* Stand-in for Elementa's position, size and colour constraints, computed in pixels. */
package gg.essential.elementa.constraints

import gg.essential.elementa.UIComponent
import java.awt.Color

/** Each constraint answers the values it can give; the others fail. */
interface GeneralConstraint {
    fun getXPosition(component: UIComponent): Float = error("${javaClass.simpleName} gives no x position")
    fun getYPosition(component: UIComponent): Float = error("${javaClass.simpleName} gives no y position")
    fun getWidth(component: UIComponent): Float = error("${javaClass.simpleName} gives no width")
    fun getHeight(component: UIComponent): Float = error("${javaClass.simpleName} gives no height")
}

private val UIComponent.visibleChildren get() = children.filter { !it.isHidden }

/** [value] pixels from the parent's left/top, or from its right/bottom when [alignOpposite]. */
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
    override fun getXPosition(component: UIComponent): Float {
        val parent = component.parent ?: return 0f
        return parent.getLeft() + parent.getWidth() / 2 - component.getWidth() / 2
    }

    override fun getYPosition(component: UIComponent): Float {
        val parent = component.parent ?: return 0f
        return parent.getTop() + parent.getHeight() / 2 - component.getHeight() / 2
    }
}

/** Right after (below) the previous visible sibling, or at the parent's edge for the first. */
class SiblingConstraint(val padding: Float = 0f) : GeneralConstraint {
    private fun previous(component: UIComponent): UIComponent? {
        val siblings = component.parent?.children ?: return null
        return siblings.take(siblings.indexOf(component).coerceAtLeast(0)).lastOrNull { !it.isHidden }
    }

    override fun getXPosition(component: UIComponent) =
        previous(component)?.let { it.getRight() + padding } ?: component.parent?.getLeft() ?: 0f

    override fun getYPosition(component: UIComponent) =
        previous(component)?.let { it.getBottom() + padding } ?: component.parent?.getTop() ?: 0f
}

/** The sum of the visible children's sizes, with [padding] between them. */
class ChildBasedSizeConstraint(val padding: Float = 0f) : GeneralConstraint {
    override fun getWidth(component: UIComponent) = component.visibleChildren.let { c ->
        c.sumOf { it.getWidth().toDouble() }.toFloat() + padding * (c.size - 1).coerceAtLeast(0)
    }

    override fun getHeight(component: UIComponent) = component.visibleChildren.let { c ->
        c.sumOf { it.getHeight().toDouble() }.toFloat() + padding * (c.size - 1).coerceAtLeast(0)
    }
}

/** The largest size among the visible children. */
class ChildBasedMaxSizeConstraint : GeneralConstraint {
    override fun getWidth(component: UIComponent) = component.visibleChildren.maxOfOrNull { it.getWidth() } ?: 0f
    override fun getHeight(component: UIComponent) = component.visibleChildren.maxOfOrNull { it.getHeight() } ?: 0f
}

/** Fills the parent from the component's position to the parent's right/bottom edge. */
class FillConstraint : GeneralConstraint {
    override fun getWidth(component: UIComponent) = component.parent?.let { it.getRight() - component.getLeft() } ?: 0f
    override fun getHeight(component: UIComponent) = component.parent?.let { it.getBottom() - component.getTop() } ?: 0f
}

class AdditiveConstraint(val first: GeneralConstraint, val second: GeneralConstraint) : GeneralConstraint {
    override fun getXPosition(component: UIComponent) = first.getXPosition(component) + second.getXPosition(component)
    override fun getYPosition(component: UIComponent) = first.getYPosition(component) + second.getYPosition(component)
    override fun getWidth(component: UIComponent) = first.getWidth(component) + second.getWidth(component)
    override fun getHeight(component: UIComponent) = first.getHeight(component) + second.getHeight(component)
}

interface ColorConstraint {
    fun getColor(component: UIComponent): Color
}

class ConstantColorConstraint(val color: Color) : ColorConstraint {
    override fun getColor(component: UIComponent) = color
}

/** The parent's colour. */
class InheritedColorConstraint : ColorConstraint {
    override fun getColor(component: UIComponent) = component.parent?.getColor() ?: Color.WHITE
}
