/*
 * Lays out the characters from start up to but not including end in rows of one atlas, draws them
 * white on a transparent image and uploads it under a randomly named ResourceLocation. The first
 * getGlyph call for an unknown character triggers generate, which measures every glyph, records
 * its position and size as a Glyph, paints the image and fills the glyph map. free resets that
 * state so a later getGlyph rebuilds everything.
 */
package gg.fenredex.mod.client.gui

import gg.essential.universal.UGraphics
import gg.essential.universal.UMinecraft
import gg.fenredex.mod.MantleConstants

import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints.KEY_ANTIALIASING
import java.awt.RenderingHints.KEY_FRACTIONALMETRICS
import java.awt.RenderingHints.KEY_TEXT_ANTIALIASING
import java.awt.RenderingHints.VALUE_ANTIALIAS_OFF
import java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_OFF
import java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import java.awt.image.BufferedImage
import java.awt.image.BufferedImage.TYPE_INT_ARGB
import java.io.File

import javax.imageio.ImageIO

import kotlin.math.ceil
import kotlin.math.sqrt

import net.minecraft.util.ResourceLocation

/**
 * Generates a map containing all characters in a provided character range, and stores information about each glyph
 */
class GlyphMap(val font: Font, val start: Char, val end: Char) {

    /**
     * Filled only at the end of generate, so exists returns false for every character until a
     * getGlyph call has generated the map.
     */
    private val glyphs = mutableMapOf<Char, Glyph>()

    var width = 0
        private set
    var height = 0
        private set
    private var generated = false

    private val transform = AffineTransform()
    /**
     * Measures with an identity transform, antialiasing on and fractional metrics off, the same
     * text settings generate uses for drawing.
     */
    private val rendererContext = FontRenderContext(transform, true, false)

    /**
     * Returns a `Glyph` representing the provided character, generating the map first if needed
     *
     * @param c the char to retrieve
     *
     * @throws IllegalStateException if [c] doesn't exist in the map
     *
     * @see exists to check if a glyph exists
     */
    fun getGlyph(c: Char): Glyph {
        return glyphs[c] ?: run {
            if (!generated) generate()
            glyphs[c] ?: throw IllegalStateException("Glyph '$c' not found")
        }
    }

    fun exists(c: Char) = glyphs.containsKey(c)

    /**
     * Picked once per instance from 16 random characters of nameChars, so free and a later
     * regeneration reuse the same location.
     */
    private val texture by lazy {
        val random = buildString {
            repeat(16) { append(nameChars.random()) }
        }
        ResourceLocation("mantlegg", "fonts/$random")
    }

    /**
     * Clears generated so the next getGlyph lays out, draws and uploads the atlas again.
     */
    fun free() {
        UMinecraft.getMinecraft().field_71446_o.func_147645_c(texture)
        glyphs.clear()
        width = -1
        height = -1
        generated = false
    }

    private fun generate() {
        if (generated) return
        glyphs.clear()

        val generatedGlyphs = mutableMapOf<Char, Glyph>()

        // Char minus Char gives an Int; with start 'a' and end 'e', range is 3 and the loop covers
        // 'a' through 'd', never end itself.
        val range = end - start - 1

        // Number of glyphs placed in each row of the texture
        val charsPerRow = ceil(sqrt(range.toDouble()) * 1.5).toInt()

        var x = 0
        var y = 0
        var largestX = 0
        var largestY = 0
        var currentRowLargestY = 0
        var charsInRow = 0

        // This pass only computes layout: glyphs go left to right, and after charsPerRow of them
        // the row wraps below the tallest glyph of the finished row plus padding. For range 3,
        // charsPerRow is ceil(sqrt(3) * 1.5) = 3, so 'd' starts the second row.
        for (current in start..start + range) {
            val bounds = font.getStringBounds(current.toString(), rendererContext)

            val w = ceil(bounds.width).toInt()
            val h = ceil(bounds.height).toInt()

            if (charsInRow >= charsPerRow) {
                charsInRow = 0
                x = 0
                y += currentRowLargestY + GLYPH_PADDING
                currentRowLargestY = 0
            }

            largestX = largestX.coerceAtLeast(x + w)
            largestY = largestY.coerceAtLeast(y + h)

            currentRowLargestY = currentRowLargestY.coerceAtLeast(h)

            generatedGlyphs[current] = Glyph(x, y, w, h, texture, this)

            x += w + GLYPH_PADDING

            charsInRow++
        }

        // Padding is added on the right and bottom, and each side is at least 1 pixel so an empty
        // layout still gives a valid image.
        val image = BufferedImage(
            (largestX + GLYPH_PADDING).coerceAtLeast(1),
            (largestY + GLYPH_PADDING).coerceAtLeast(1),
            TYPE_INT_ARGB
        )

        width = image.width
        height = image.height

        val graphics = image.createGraphics()
        graphics.font = font
        graphics.color = MantlePalette.TRANSPARENT
        graphics.fillRect(0, 0, image.width, image.height)
        graphics.color = Color.WHITE

        graphics.setRenderingHint(KEY_FRACTIONALMETRICS, VALUE_FRACTIONALMETRICS_OFF)
        graphics.setRenderingHint(KEY_ANTIALIASING, VALUE_ANTIALIAS_OFF)
        graphics.setRenderingHint(KEY_TEXT_ANTIALIASING, VALUE_TEXT_ANTIALIAS_ON)

        // drawString places the baseline at its y coordinate, so adding the ascent puts the
        // glyph's top at its v.
        for ((charValue, glyph) in generatedGlyphs) {
            val metrics = graphics.fontMetrics
            graphics.drawString(charValue.toString(), glyph.u, glyph.v + metrics.ascent)
            glyphs[charValue] = glyph
        }

        if (debugMode) createDebugImage(image)

        // The image goes through UGraphics.getTexture and is registered under texture; generated
        // is set only after this returns.
        UMinecraft.getMinecraft().field_71446_o.func_110579_a(texture, UGraphics.getTexture(image))

        generated = true
    }

    private fun createDebugImage(image: BufferedImage) {
        val filename = "glyphs ${start.code}_${end.code} (${font.fontName}).png"
        val file = File(MantleConstants.modDirectory, "Fonts").resolve(filename)

        if (!file.parentFile.exists() && !file.parentFile.mkdirs()) {
            throw IllegalStateException("Failed to create parent directories for file $filename")
        }

        ImageIO.write(image, "png", file)
    }

    companion object {
        private val debugMode = MantleConstants.debugMode || System.getProperty("mantle.debug.fonts", "false").toBoolean()
        private const val GLYPH_PADDING = 5
        private val nameChars = "0123456789abcdefghijklmnopqrstuvwxyz_-".toCharArray()
    }
}
