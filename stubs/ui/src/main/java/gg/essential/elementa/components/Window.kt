/* Stand-in for Elementa's Window: the root component, the size of the scaled screen. */
package gg.essential.elementa.components

import gg.essential.elementa.ElementaVersion
import gg.essential.elementa.UIComponent
import gg.essential.universal.UMatrixStack
import gg.essential.universal.UResolution

class Window(val version: ElementaVersion, val animationFPS: Int = 244) : UIComponent() {
    override fun getLeft() = 0f
    override fun getTop() = 0f
    override fun getWidth() = UResolution.scaledWidth.toFloat()
    override fun getHeight() = UResolution.scaledHeight.toFloat()

    /** Runs due timers, draws the tree, then the floating components on top. */
    override fun draw(matrixStack: UMatrixStack) {
        visibleTree().forEach { it.animationFrame() }
        super.draw(matrixStack)
        visibleTree().filter { it.floating && it !== this }.forEach { it.draw(matrixStack) }
    }
}
