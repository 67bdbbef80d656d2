/*
 * Holds an IO coroutine scope, whose SupervisorJob stops one failed child from cancelling the
 * others, plus helpers that name cosmetics.
 */
package gg.fenredex.mod.client.cosmetics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import net.minecraft.util.ResourceLocation

internal val cosmeticDownloadScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

fun BaseCosmetic.getIdPrefix() = when (this) {
    is CapeEntity -> "cape"
    is ModelEntity -> "model"
}

/**
 * For example, cape id 7 gives "mantle/cosmetics/cape-7".
 */
fun BaseCosmetic.getIdentifier(): ResourceLocation = ResourceLocation("mantle/cosmetics/${getIdPrefix()}-$id")
