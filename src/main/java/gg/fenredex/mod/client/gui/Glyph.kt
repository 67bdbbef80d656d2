package gg.fenredex.mod.client.gui

import net.minecraft.util.ResourceLocation

/**
 * Where a character lies in its [GlyphMap]'s texture: top left at [u], [v] in pixels.
 */
data class Glyph(
    val u: Int,
    val v: Int,
    val width: Int,
    val height: Int,
    val texture: ResourceLocation,
    val map: GlyphMap,
)
