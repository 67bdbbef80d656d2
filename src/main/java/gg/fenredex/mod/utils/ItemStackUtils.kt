package gg.fenredex.mod.utils

import net.minecraft.enchantment.Enchantment
import net.minecraft.enchantment.EnchantmentHelper
import net.minecraft.item.ItemStack

/**
 * Returns a [Map] of [Enchantment]s to their level on this stack.
 * For example, if this [ItemStack] has Sharpness V, 1 entry
 * would be returned that maps the Sharpness enchantment
 * to level 5.
 */
internal fun ItemStack.getEnchantmentsWithLevels(): Map<Enchantment, Int> = EnchantmentHelper.func_82781_a(this).mapKeys {
    // Keys come back as IDs and are resolved to Enchantment objects, with levels unchanged. If two
    // keys resolve to the same Enchantment, mapKeys keeps only the last one.
    Enchantment.func_180306_c(it.key)
}

/**
 * Returns the size as an [Int] of the [ItemStack].
 */
internal fun ItemStack.getStackAmount(): Int = this.field_77994_a
