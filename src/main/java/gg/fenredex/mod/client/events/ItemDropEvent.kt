package gg.fenredex.mod.client.events

import net.minecraft.item.ItemStack

/**
 * Called when an item is dropped by the player.
 */
data class ItemDropEvent(val droppedStack: ItemStack)
