package gg.fenredex.mod.utils

import net.minecraft.util.ResourceLocation

/**
 * Only identifiers in this namespace get the path-only short key.
 */
const val DEFAULT_IDENTIFIER_NAMESPACE = "minecraft"

/**
 * Joins namespace and path with a dot, for example minecraft.stone.
 */
fun ResourceLocation.`mantle$toTranslationKey`() = "${func_110624_b()}.${func_110623_a()}"

/**
 * Converts the [ResourceLocation] to a short translation key, if possible;
 *  for Minecraft namespaced identifiers, this will return only the path
 *  (e.g. `stone` instead of `minecraft.stone`).
 *
 * Identifiers from any other namespace keep the full `namespace.path` key.
 */
fun ResourceLocation.`mantle$toShortTranslationKey`() = if (func_110624_b().equals(DEFAULT_IDENTIFIER_NAMESPACE)) {
    func_110623_a()
} else {
    `mantle$toTranslationKey`()
}
