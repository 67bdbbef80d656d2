/* Stand-in for Elementa's WindowScreen. */
package gg.essential.elementa

import gg.essential.elementa.components.Window
import gg.essential.universal.*
import gg.fenredex.stubs.Frame

abstract class WindowScreen(
    version: ElementaVersion,
    private val drawDefaultBackground: Boolean = true
) : UScreen() {
    val window = Window(version)

    override fun onDrawScreen(matrixStack: UMatrixStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        // Records a line where Elementa draws the default screen background.
        if (drawDefaultBackground) Frame.record("background default")
        super.onDrawScreen(matrixStack, mouseX, mouseY, partialTicks)
        window.draw(matrixStack)
    }

    override fun onKeyPressed(keyCode: Int, typedChar: Char) {
        super.onKeyPressed(keyCode, typedChar)
        window.keyType(typedChar, keyCode)
    }

    override fun onMouseClicked(mouseX: Double, mouseY: Double, mouseButton: Int) = window.mouseClick(mouseX, mouseY, mouseButton)

    override fun onMouseReleased(mouseX: Double, mouseY: Double, state: Int) = window.mouseRelease()
}
