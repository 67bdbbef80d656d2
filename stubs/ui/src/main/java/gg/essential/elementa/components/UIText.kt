/* Stand-in for Elementa's UIText. */
package gg.essential.elementa.components

import gg.essential.elementa.UIComponent
import gg.essential.elementa.constraints.GeneralConstraint
import gg.essential.universal.*
import gg.fenredex.stubs.Frame

open class UIText(private var text: String = "") : UIComponent() {
    init {
        constraints.width = TextSize
        constraints.height = TextSize
    }

    fun setText(text: String) = apply { this.text = text }

    override fun drawSelf(matrixStack: UMatrixStack) {
        val font = constraints.fontProvider
        Frame.record("text \"$text\" font=${font.javaClass.simpleName} color=${getColor().hex()} at=${getLeft().toInt()},${getTop().toInt()}")
        // Draws with no shadow, whereas Elementa's text draws one by default.
        font.drawString(matrixStack, text, getColor(), getLeft(), getTop(), 10f, getTextScale())
    }

    private object TextSize : GeneralConstraint {
        override fun getWidth(component: UIComponent) = (component as UIText).let { it.constraints.fontProvider.getStringWidth(it.text, 10f) * it.getTextScale() }
        override fun getHeight(component: UIComponent) = (component as UIText).let { it.constraints.fontProvider.getStringHeight(it.text, 10f) * it.getTextScale() }
    }
}
