/*
 * Declares a hook that sets up a ModelBlock with a given TextureAtlasSprite.
 */
package gg.fenredex.mod.client.cosmetics

import net.minecraft.client.renderer.block.model.ModelBlock
import net.minecraft.client.renderer.texture.TextureAtlasSprite

interface MantleModelBakery {
    fun `mantle$setupModel`(model: ModelBlock, sprite: TextureAtlasSprite)
}
