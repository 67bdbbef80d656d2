/* Stand-in for Elementa's Window. */
package gg.essential.elementa.components

import gg.essential.elementa.*
import gg.essential.universal.*

class Window(version: ElementaVersion) : UIComponent() {
    override fun getLeft() = 0f
    override fun getTop() = 0f
    override fun getWidth() = UResolution.scaledWidth.toFloat()
    override fun getHeight() = UResolution.scaledHeight.toFloat()

    override fun draw(matrixStack: UMatrixStack) {
        // Animates once per draw, not at Elementa's fixed rate.
        visibleTree().forEach { it.animationFrame() }
        super.draw(matrixStack)
        visibleTree().filter { it.floating && it !== this }.forEach { it.draw(matrixStack) }
    }
}
