/*
 * Immutable data class pairing a picked-up item stack with an integer amount.
 */
package gg.fenredex.mod.client.events

import net.minecraft.item.ItemStack

data class ItemPickupEvent(val stack: ItemStack, val amount: Int)
