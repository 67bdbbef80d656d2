package gg.fenredex.mod.client.utils

/**
 * A sprite that says itself how many animation frames it has.
 */
interface CustomizableFrameCountSprite {
    val `mantle$frameCount`: Int
}
