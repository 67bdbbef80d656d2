/*
 * Draws text as one textured quad per character, cut from a prerendered glyph map. Glyph sizes are
 * pixels of a font rendered size pixels high, and every measure is scaled by pointSize / size. For
 * example, with size 20 and point size 10, a glyph 12 pixels wide measures 6.
 */
package gg.fenredex.mod.client.gui

import gg.essential.elementa.font.FontProvider
import gg.essential.universal.UGraphics
import gg.essential.universal.UMatrixStack
import java.awt.Color
import java.awt.Font

/**
 * Draws text from a [GlyphMap] of the named font rendered [size] pixels high; AWT falls back to a
 * standard font when the named one is not installed. Point size 10 draws glyphs at 10/[size].
 */
class GlyphMapFontProvider(fontName: String, private val size: Int = 20) : FontProvider {
    private val map = GlyphMap(Font(fontName, Font.PLAIN, size), ' ', '\u007f')

    /**
     * Characters outside the map are drawn as '?'.
     */
    private fun glyphOf(c: Char) = map.getGlyph(if (c >= map.start && c < map.end) c else '?')

    override fun getStringWidth(string: String, pointSize: Float) = string.sumOf { glyphOf(it).width } * pointSize / size

    override fun getStringHeight(string: String, pointSize: Float) = glyphOf('A').height * pointSize / size

    override fun drawString(matrixStack: UMatrixStack, string: String, color: Color, x: Float, y: Float, originalPointSize: Float, scale: Float) {
        val glyphs = string.map(::glyphOf)
        // Returns before binding a texture or starting the buffer, so an empty string draws
        // nothing.
        if (glyphs.isEmpty()) return
        // With point size 10, scale 2 and size 20 the factor is 1, so glyphs are drawn at their
        // pixel size in the map.
        val factor = originalPointSize * scale / size

        UGraphics.bindTexture(0, glyphs.first().texture)
        val buffer = UGraphics.getFromTessellator()
        buffer.beginWithDefaultShader(UGraphics.DrawMode.QUADS, UGraphics.CommonVertexFormats.POSITION_TEXTURE_COLOR)
        var left = x.toDouble()
        for (glyph in glyphs) {
            val right = left + glyph.width * factor
            val bottom = y + glyph.height * factor.toDouble()
            // Texture coordinates run from 0 to 1, so pixel positions are divided by the map size;
            // u 64 on a map 256 wide gives 0.25.
            val u0 = glyph.u.toDouble() / map.width
            val u1 = (glyph.u + glyph.width).toDouble() / map.width
            val v0 = glyph.v.toDouble() / map.height
            val v1 = (glyph.v + glyph.height).toDouble() / map.height
            buffer.pos(matrixStack, left, bottom, 0.0).tex(u0, v1).color(color).endVertex()
            buffer.pos(matrixStack, right, bottom, 0.0).tex(u1, v1).color(color).endVertex()
            buffer.pos(matrixStack, right, y.toDouble(), 0.0).tex(u1, v0).color(color).endVertex()
            buffer.pos(matrixStack, left, y.toDouble(), 0.0).tex(u0, v0).color(color).endVertex()
            left = right
        }

        UGraphics.enableBlend()
        // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, so colour blends by the glyph's
        // alpha; the alpha channel uses GL_ONE, GL_ZERO.
        UGraphics.tryBlendFuncSeparate(770, 771, 1, 0)
        buffer.drawDirect()
        UGraphics.disableBlend()
    }
}
