/* Stand-in for Elementa's FontProvider and the vanilla font. */
package gg.essential.elementa.font

import gg.essential.universal.UMatrixStack
import java.awt.Color

interface FontProvider {
    fun getStringWidth(string: String, pointSize: Float): Float
    fun getStringHeight(string: String, pointSize: Float): Float
    fun drawString(matrixStack: UMatrixStack, string: String, color: Color, x: Float, y: Float, originalPointSize: Float, scale: Float)
}

object VanillaFontRenderer : FontProvider {
    /**
     * Each character counts as 6 units at point size 10, unlike Elementa, which measures each
     * glyph with the vanilla font.
     */
    override fun getStringWidth(string: String, pointSize: Float) = string.length * 6f * pointSize / 10f
    override fun getStringHeight(string: String, pointSize: Float) = 9f * pointSize / 10f
    /**
     * Empty here, so no text is drawn, unlike Elementa, which renders the string.
     */
    override fun drawString(matrixStack: UMatrixStack, string: String, color: Color, x: Float, y: Float, originalPointSize: Float, scale: Float) {}
}
