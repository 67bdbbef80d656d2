/* Stand-in for Elementa's UIText: one line of text, sized by its font provider. */
package gg.essential.elementa.components

import gg.essential.elementa.UIComponent
import gg.essential.elementa.constraints.GeneralConstraint
import gg.essential.universal.UMatrixStack
import gg.essential.universal.hex
import gg.fenredex.stubs.Frame

open class UIText(private var text: String = "") : UIComponent() {
    init {
        constraints.width = TextSize
        constraints.height = TextSize
    }

    fun getText() = text

    fun setText(text: String) = apply { this.text = text }

    fun getTextWidth() = constraints.fontProvider.getStringWidth(text, 10f) * getTextScale()

    fun getTextHeight() = constraints.fontProvider.getStringHeight(text, 10f) * getTextScale()

    override fun drawSelf(matrixStack: UMatrixStack) {
        val font = constraints.fontProvider
        Frame.record("text \"$text\" font=${font.javaClass.simpleName} color=${getColor().hex()} at=${getLeft().toInt()},${getTop().toInt()}")
        font.drawString(matrixStack, text, getColor(), getLeft(), getTop(), 10f, getTextScale())
    }

    private object TextSize : GeneralConstraint {
        override fun getWidth(component: UIComponent) = (component as UIText).getTextWidth()
        override fun getHeight(component: UIComponent) = (component as UIText).getTextHeight()
    }
}
