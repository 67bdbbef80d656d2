package gg.fenredex.mod.client.cosmetics

/**
 * A translation in model units (one block is 1).
 */
data class ModelOffset(val x: Float, val y: Float, val z: Float)
