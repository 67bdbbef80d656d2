/* Stand-in for Elementa's Effect and OutlineEffect. */
package gg.essential.elementa.effects

import gg.essential.elementa.UIComponent
import gg.essential.universal.*
import gg.fenredex.stubs.Frame
import java.awt.Color

abstract class Effect {
    lateinit var boundComponent: UIComponent

    open fun afterDraw(matrixStack: UMatrixStack) {}
}

class OutlineEffect(val color: Color, val width: Float) : Effect() {
    /**
     * Draws nothing, unlike Elementa, which draws the outline; it only records the color, width
     * and component box through Frame.
     */
    override fun afterDraw(matrixStack: UMatrixStack) = boundComponent.run {
        Frame.record("outline ${color.hex()} width=$width at=${getLeft().toInt()},${getTop().toInt()} size=${getWidth().toInt()}x${getHeight().toInt()}")
    }
}
