/*
 * Wraps an AnimatableTexture as a TextureAtlasSprite so a cosmetic model can be baked against it,
 * sizing the sprite from the texture's image and asking the texture for its frame count on each
 * read.
 */
package gg.fenredex.mod.client.cosmetics

import gg.fenredex.mod.client.utils.CustomizableFrameCountSprite
import gg.fenredex.mod.utils.`mantle$toTranslationKey`

import java.awt.image.BufferedImage

import net.minecraft.client.renderer.texture.TextureAtlasSprite
import net.minecraft.util.ResourceLocation

/**
 * This is used as a passthrough texture atlas sprite for baking cosmetic models.
 */
class CosmeticModelSprite(
    identifier: ResourceLocation,
    val texture: AnimatableTexture,
    val width0: Int,
    val height0: Int,
) : TextureAtlasSprite(identifier.`mantle$toTranslationKey`()), CustomizableFrameCountSprite {

    /**
     * Takes both sizes from getRawImage(), so a texture without a raw image throws
     * NullPointerException here.
     */
    constructor(
        identifier: ResourceLocation,
        texture: AnimatableTexture,
    ) : this(identifier, texture, texture.getRawImage()!!.width, texture.getRawImage()!!.height)

    var identifier = identifier

    override val `mantle$frameCount`: Int
        get() = this.texture.getFrameCount()

    init {
        // Size fields are set before func_110971_a so it receives width0 and height0.
        field_130223_c = width0
        field_130224_d = height0

        func_110971_a(width0, height0, field_110975_c, field_110974_d, field_130222_e)
    }

    /**
     * Frame count comes straight from the texture via mantle$frameCount.
     */
    override fun func_110970_k(): Int {
        // How many frames are in this animation?
        return this.`mantle$frameCount`
    }

    companion object {

        /**
         * Log base-2
         */
        private fun log2i(n: Int): Int {
            // Counts right shifts until zero, so 16 gives 5, 1 gives 1, and zero or negative gives
            // 0.
            var x = n
            var log = 0
            while (x > 0) {
                x = x ushr 1
                log += 1
            }
            return log
        }

        /**
         * Calculates the maximum mipmap level for the texture size
         */
        fun getMaximumMipmapLevels(width: Int, height: Int): Int {
            // Uses the smaller side, so a 64x32 image gives log2i(32) = 6.
            return log2i(minOf(width, height))
        }

        fun getMaximumMipmapLevels(image: BufferedImage): Int {
            return getMaximumMipmapLevels(image.width, image.height)
        }

    }
}
