package gg.fenredex.mod.client.gui

import java.awt.Color

/**
 * Colours of the mod's interface.
 */
object MantlePalette {
    @JvmField
    val TRANSPARENT = Color(0, 0, 0, 0)

    @JvmField
    val text = Color(236, 236, 240)

    /**
     * Base of the overlay's background fade; its alpha is set per edge.
     */
    @JvmField
    val overlayGradient = Color(12, 12, 18)
}

/**
 * The same colour with [alpha] (0-255).
 */
fun withAlpha(color: Color, alpha: Int) = Color(color.red, color.green, color.blue, alpha)
